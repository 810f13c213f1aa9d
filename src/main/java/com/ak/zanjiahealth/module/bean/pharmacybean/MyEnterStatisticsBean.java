package com.ak.zanjiahealth.module.bean.pharmacybean;

/**
 * Request body of IServiceAPI.myStatistics. No caller in the app fills it.
 */
public class MyEnterStatisticsBean {
}

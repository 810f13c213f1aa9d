package com.ak.zanjiahealth.module.bean.pharmacybean;

/**
 * Data of IServiceAPI.indexStatistics. No caller in the app reads its fields.
 */
public class indexStatisticsBean {
}

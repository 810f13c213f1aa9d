package com.ak.zanjiahealth.module.bean.pharmacybean;

/**
 * Request body of IServiceAPI.indexStatistics. No caller in the app fills it.
 */
public class indexStatisticsBody {
}

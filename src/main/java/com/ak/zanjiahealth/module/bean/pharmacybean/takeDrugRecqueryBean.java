package com.ak.zanjiahealth.module.bean.pharmacybean;

/**
 * Data of IServiceAPI.takeDrugRecquery. No caller in the app reads its fields.
 */
public class takeDrugRecqueryBean {
}

package com.ak.zanjiahealth.module.bean.pharmacybean;

/**
 * Request body of IServiceAPI.takeDrugRecquery. No caller in the app fills it.
 */
public class takeDrugRecqueryBody {
}

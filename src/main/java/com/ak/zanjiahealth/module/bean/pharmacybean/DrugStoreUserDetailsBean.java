package com.ak.zanjiahealth.module.bean.pharmacybean;

/**
 * Request body of IServiceAPI.getDrugstoreInfoByUser. No caller in the app fills it.
 */
public class DrugStoreUserDetailsBean {
}

package com.ak.zanjiahealth.module.bean.pharmacybean;

/**
 * Request body of IServiceAPI.modifyDrugStoreUser. No caller in the app fills it.
 */
public class ModifyDrugStoreUserBean {
}

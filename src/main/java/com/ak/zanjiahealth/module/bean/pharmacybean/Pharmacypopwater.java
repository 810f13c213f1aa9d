package com.ak.zanjiahealth.module.bean.pharmacybean;

/**
 * Data of IServiceAPI.drugstoreUserRlat. No caller in the app reads its fields.
 */
public class Pharmacypopwater {
}

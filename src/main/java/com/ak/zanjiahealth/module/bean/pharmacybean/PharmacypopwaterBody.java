package com.ak.zanjiahealth.module.bean.pharmacybean;

/**
 * Request body of IServiceAPI.drugstoreUserRlat. No caller in the app fills it.
 */
public class PharmacypopwaterBody {
}

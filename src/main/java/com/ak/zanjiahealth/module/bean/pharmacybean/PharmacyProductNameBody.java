package com.ak.zanjiahealth.module.bean.pharmacybean;

/**
 * Request body of IServiceAPI.getProductName. No caller in the app fills it.
 */
public class PharmacyProductNameBody {
}

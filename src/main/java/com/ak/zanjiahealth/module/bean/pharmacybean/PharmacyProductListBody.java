package com.ak.zanjiahealth.module.bean.pharmacybean;

/**
 * Request body of IServiceAPI.getProductList. No caller in the app fills it.
 */
public class PharmacyProductListBody {
}

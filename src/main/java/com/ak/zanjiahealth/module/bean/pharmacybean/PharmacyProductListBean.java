package com.ak.zanjiahealth.module.bean.pharmacybean;

/**
 * Data of IServiceAPI.getProductList. No caller in the app reads its fields.
 */
public class PharmacyProductListBean {
}

package com.ak.zanjiahealth.module.bean.pharmacybean;

/**
 * Data of IServiceAPI.getUnReadMsgList. No caller in the app reads its fields.
 */
public class PharmacyMsgBean {
}

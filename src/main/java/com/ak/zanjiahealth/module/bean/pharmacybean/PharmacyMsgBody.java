package com.ak.zanjiahealth.module.bean.pharmacybean;

/**
 * Request body of IServiceAPI.getUnReadMsgList. No caller in the app fills it.
 */
public class PharmacyMsgBody {
}

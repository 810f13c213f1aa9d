package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Data of IServiceAPI.rateList. No caller in the app reads its fields.
 */
public class RateBean {
}

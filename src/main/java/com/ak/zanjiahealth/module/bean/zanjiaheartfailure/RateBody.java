package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Request body of IServiceAPI.rateList. No caller in the app fills it.
 */
public class RateBody {
}

package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * Request body of IServiceAPI.toppage. No caller in the app fills it.
 */
public class ToppageBody {
}

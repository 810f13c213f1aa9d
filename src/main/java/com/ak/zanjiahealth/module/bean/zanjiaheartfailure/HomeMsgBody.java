package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Request body of IServiceAPI.homeMsg. No caller in the app fills it.
 */
public class HomeMsgBody {
}

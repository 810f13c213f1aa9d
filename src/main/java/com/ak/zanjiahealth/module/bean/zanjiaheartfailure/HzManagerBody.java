package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Request body of IServiceAPI.hzManager. No caller in the app fills it.
 */
public class HzManagerBody {
}

package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * Request body of IServiceAPI.cfgpage. No caller in the app fills it.
 */
public class CfgpageBody {
}

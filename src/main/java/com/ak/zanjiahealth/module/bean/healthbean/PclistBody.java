package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * Request body of IServiceAPI.pclist. No caller in the app fills it.
 */
public class PclistBody {
}

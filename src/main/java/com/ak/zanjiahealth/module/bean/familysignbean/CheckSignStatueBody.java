package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * Request body of IServiceAPI.checkSignStatue. No caller in the app fills it.
 */
public class CheckSignStatueBody {
}

package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * Request body of IServiceAPI.performTask. No caller in the app fills it.
 */
public class PerformTaskBody {
}

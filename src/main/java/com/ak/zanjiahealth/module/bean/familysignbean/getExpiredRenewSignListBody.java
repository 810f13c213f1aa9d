package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * Request body of IServiceAPI.getExpiredRenewSignList. No caller in the app fills it.
 */
public class getExpiredRenewSignListBody {
}

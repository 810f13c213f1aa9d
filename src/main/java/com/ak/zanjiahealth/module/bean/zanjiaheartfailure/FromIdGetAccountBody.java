package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Request body of IServiceAPI.getAccountId. No caller in the app fills it.
 */
public class FromIdGetAccountBody {
}

package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Data of IServiceAPI.getAccountId. No caller in the app reads its fields.
 */
public class FromIdGetAccountBean {
}

package com.ak.zanjiahealth.module.bean.pharmacybean;

/**
 * Request body of IServiceAPI.updatePwd. No caller in the app fills it.
 */
public class UpdatePwdBean {
}

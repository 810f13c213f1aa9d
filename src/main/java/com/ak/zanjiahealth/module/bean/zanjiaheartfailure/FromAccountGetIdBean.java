package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Data of IServiceAPI.getPatientId. No caller in the app reads its fields.
 */
public class FromAccountGetIdBean {
}

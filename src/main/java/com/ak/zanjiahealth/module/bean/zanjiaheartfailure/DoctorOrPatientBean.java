package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Data of IServiceAPI.isDoctorOrUser. No caller in the app reads its fields.
 */
public class DoctorOrPatientBean {
}

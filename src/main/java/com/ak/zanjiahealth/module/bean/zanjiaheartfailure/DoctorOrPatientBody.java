package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Request body of IServiceAPI.isDoctorOrUser. No caller in the app fills it.
 */
public class DoctorOrPatientBody {
}

package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Request body of IServiceAPI.getPatientId. No caller in the app fills it.
 */
public class FromAccountGetIdBody {
}

package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Request body of IServiceAPI.DoctorhzManager. No caller in the app fills it.
 */
public class DoctorHzManagerBody {
}

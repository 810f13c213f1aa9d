package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * Request body of IServiceAPI.patientBandDoctorByIdCardNo. No caller in the app fills it.
 */
public class PatientBandDoctorByIdCardNoBody {
}

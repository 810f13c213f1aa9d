package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * Request body of IServiceAPI doctorGetPatientInfo, isResidentOfReferral.
 * No caller in the app fills it.
 */
public class GetSignByResidentIdBody {
}

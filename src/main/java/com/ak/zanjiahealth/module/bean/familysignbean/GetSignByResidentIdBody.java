package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * Request body of IServiceAPI doctorGetPatientInfo and isResidentOfReferral: the resident.
 */
public class GetSignByResidentIdBody {
    public String residentId;
}

/*
 * Holds a patient id and a token; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class getPatientInfoByPatientIdBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String patientId;
    public String token;
}

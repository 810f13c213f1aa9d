/*
 * Holds a doctor id and a patient id with a token; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class getPatientIsInDoctorTeamsBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String doctorId;
    public String patientId;
    public String token;
}

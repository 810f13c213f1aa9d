/*
 * Holds a patient id with poverty type, flag, reason code, disease and sub-disease ids, and a card
 * flag, all as strings; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class doctorModifyPatientPovertyTypeBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String createCardFlag;
    public String patientId;
    public String povertyDiseaseId;
    public String povertyFlag;
    public String povertyReasonCode;
    public String povertySubDiseaseId;
    public String povertyType;
    public String token;
}

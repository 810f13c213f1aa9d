package com.ak.zanjiahealth.module.bean;

/**
 * 申请转诊 / 协作: the kind of the application, the applying doctor and organisation, the
 * accepting organisation and the resident.
 */
public class SaveFdsCoopResidentRecBody {
    public String appCode = "ZJ-PUB-D-AN";
    public String token;
    /**
     * 0101/0103 outpatient up/down, 0102/0104 inpatient up/down, 0201 collaboration.
     */
    public String eventType;
    public String applyDoctorId;
    public String applyDoctorName;
    public String applyDoctorIdCardNo;
    public String applyOrgCode;
    public String acceptOrgCode;
    public String acceptOrgName;
    public String patientId;
    public String patientName;
    public String patientIdCardNo;
    /**
     * 1 male, 2 female.
     */
    public String patientGender;
    public String patientBirthday;
    public String patientMobile;
    public String patientCommittee;
    public String patientAddress;
}

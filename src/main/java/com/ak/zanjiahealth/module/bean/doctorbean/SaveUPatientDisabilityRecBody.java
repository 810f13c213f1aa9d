/*
 * Holds a patient id with disability card number, level and type, guardian name, relation and
 * phone, and a remark; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class SaveUPatientDisabilityRecBody {
    public String appCode= "ZJ-PUB-D-AN";;
    public String disabilityCardNo;
    public String disabilityLevel;
    public String disabilityType;
    public String guardianName;
    public String guardianRelation;
    public String guardianTel;
    public String patientId;
    public String remark;
    public String token;
}

/*
 * Holds source and target doctor ids, names, team ids and team names, in and out org codes, an
 * area id, an all-referral flag, and patientList as one string; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class newSaveApplyBody {
    public String appCode= "ZJ-PUB-D-AN";;
    public String allReferralFlag;
    public String areaId;
    public String inOrgCode;
    public String outOrgCode;
    public String patientList;
    public String sourceDoctorId;
    public String sourceDoctorName;
    public String sourceDoctorTeamId;
    public String sourceDoctorTeamName;
    public String targetDoctorId;
    public String targetDoctorName;
    public String targetDoctorTeamId;
    public String targetDoctorTeamName;
    public String token;
}

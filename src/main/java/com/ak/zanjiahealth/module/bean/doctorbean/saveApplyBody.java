/*
 * Holds source and target doctor ids, a doctor team id, and referralCount stored as a string;
 * appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class saveApplyBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String doctorTeamId;
    public String referralCount;
    public String sourceDoctorId;
    public String targetDoctorId;
    public String token;
}

/*
 * Holds a doctor id and a team id with a token; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class deleteDoctorFromTeamBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String doctorId;
    public String teamId;
    public String token;
}

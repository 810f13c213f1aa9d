/*
 * Holds a patient id with old and new team ids and a token; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class changUserSignTeamBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String newTeamId;
    public String oldTeamId;
    public String patientId;
    public String token;
}

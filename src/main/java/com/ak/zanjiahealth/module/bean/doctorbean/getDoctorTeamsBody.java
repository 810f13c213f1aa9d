/*
 * Holds a doctor id and a token; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class getDoctorTeamsBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String doctorId;
    public String token;
}

/*
 * Holds a record id with area code, head icon, introduction and speciality, plus an int
 * onlineState that starts at 0; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class modifyDoctorExtendInfoBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String areaCode;
    public String headIcon;
    public String id;
    public String introduce;
    public int onlineState;
    public String speciality;
    public String token;
}

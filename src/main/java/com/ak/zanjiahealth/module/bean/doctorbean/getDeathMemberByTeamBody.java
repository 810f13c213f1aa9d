/*
 * Holds doctor id, resident name and start and end time filters with paging and a token; appCode
 * is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class getDeathMemberByTeamBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String doctorId;
    public String endTime;
    public int pageIndex;
    public int pageSize;
    public String residentName;
    public String startTime;
    public String token;
}

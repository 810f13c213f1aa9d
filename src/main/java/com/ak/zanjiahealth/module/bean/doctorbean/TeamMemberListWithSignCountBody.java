/*
 * Holds a team id with paging and two show flags stored as strings; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class TeamMemberListWithSignCountBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String isShowIntroduction;
    public String isShowSignNum;
    public int pageIndex;
    public int pageSize;
    public String teamId;
    public String token;
}

/*
 * Holds doctor, team, resident name, member type list string and time range filters with paging;
 * appCode is preset and sort starts as "asc".
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class getRemindListBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String doctorId;
    public String memberTypeCodeListStr;
    public int pageIndex;
    public int pageSize;
    public String residentName;
    public String teamId;
    public String timeEnd;
    public String timeStart;
    public String token;
    public String sort="asc";
}

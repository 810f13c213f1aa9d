/*
 * Holds a doctor id with paging and a token; appCode is preset, and the page values start at 0.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class GetRuleAreaListBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String doctorId;
    public int pageIndex;
    public int pageSize;
    public String token;
}

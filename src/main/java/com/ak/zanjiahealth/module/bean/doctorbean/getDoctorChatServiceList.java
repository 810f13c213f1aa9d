/*
 * Holds doctor id, status and type filters with paging and a token; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class getDoctorChatServiceList {
    public String appCode= "ZJ-PUB-D-AN";
    public String doctorId;
    public int pageIndex;
    public int pageSize;
    public String status;
    public String token;
    public String type;
}

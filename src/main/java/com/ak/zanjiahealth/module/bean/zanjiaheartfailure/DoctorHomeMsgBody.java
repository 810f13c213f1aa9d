/*
 * Paged request body for doctor message lists: recieveUserType is preset to "1", and type picks
 * one of the message kinds in the note below.
 */
package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * 1: "消息更新",
 * 2: 系统消息更新
 * 3：咨询，处方，解读消息列表
 * 4：咨询消息更新
 */
public class DoctorHomeMsgBody {
    public String token;
    public String appCode= "ZJ-PUB-D-AN";
    public String recieveUserType="1";
    public String type;
    public int pageIndex;
    public int pageSize;
    public String doctorId;
    public String professionalId;
}

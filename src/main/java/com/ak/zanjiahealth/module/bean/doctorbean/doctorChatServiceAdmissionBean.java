/*
 * Holds a doctor id and a service dispatch id with a token; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class doctorChatServiceAdmissionBean {
    public String appCode= "ZJ-PUB-D-AN";
    public String doctorId;
    public String serviceDispatchId;
    public String token;
}

/*
 * Holds doctor, patient and service dispatch ids with a token; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class doctorCompleteChatServiceBean {
    public String appCode= "ZJ-PUB-D-AN";
    public String doctorId;
    public String patientId;
    public String serviceDispatchId;
    public String token;
}

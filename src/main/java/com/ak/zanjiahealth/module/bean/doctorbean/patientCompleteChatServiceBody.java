/*
 * Holds a patient id and a service dispatch id with a token; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class patientCompleteChatServiceBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String patientId;
    public String serviceDispatchId;
    public String token;
}

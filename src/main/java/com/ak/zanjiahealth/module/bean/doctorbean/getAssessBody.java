/*
 * Holds a service dispatch id and a rec service dispatch id with a token; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class getAssessBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String recServiceDispatchId;
    public String serviceDispatchId;
    public String token;
}

/*
 * Holds patient and service dispatch ids with an assessment level, content and anonymous flag, all
 * as strings; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class saveAssessBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String patientId;
    public String serviceDispatchId;//	服务包ID
    public String serviceOwnerAssessAnonymousFlag;
    public String serviceOwnerAssessContent;
    public String serviceOwnerAssessLevel;
    public String token;
}

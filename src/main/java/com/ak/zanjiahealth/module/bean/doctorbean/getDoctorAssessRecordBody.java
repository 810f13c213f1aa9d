/*
 * Holds a doctor id with paging and a token; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class getDoctorAssessRecordBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String doctorId;
    public int pageSize;
    public int pageIndex;
    public String token;
}

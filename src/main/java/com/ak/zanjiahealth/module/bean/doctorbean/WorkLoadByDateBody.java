/*
 * Holds a doctor id with start and end date strings and a token; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class WorkLoadByDateBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String doctorId;
    public String endDate;
    public String startDate;
    public String token;
}

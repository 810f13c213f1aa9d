/*
 * Holds a doctor id, paging fields, and start and end time strings, with appCode preset; the times
 * stay null until set.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class FdsPerformeRecqueryBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String doctorId;
    public int pageIndex;
    public int pageSize;
    public String token;
    public String startTime;
    public String endTime;
}

/*
 * Holds a doctor id with start and end date strings, paging and a token; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class QianyueXuyueBody {
    public String appCode= "ZJ-PUB-D-AN";;
    public String doctorId;
    public String endDate;
    public int pageIndex;
    public int pageSize;
    public String startDate;
    public String token;
}

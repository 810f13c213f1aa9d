/*
 * Holds course name and type filters with paging and a token; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class GetCourseListBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String courseName;
    public String courseType;
    public int pageIndex;
    public int pageSize;
    public String token;
}

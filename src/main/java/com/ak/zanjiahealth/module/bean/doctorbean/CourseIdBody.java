/*
 * Holds course, user, type and paging fields with appCode preset; the other strings start null.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class CourseIdBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String courseId;
    public int pageIndex;
    public int pageSize;
    public String token;
    public String type;
    public String userId;
}

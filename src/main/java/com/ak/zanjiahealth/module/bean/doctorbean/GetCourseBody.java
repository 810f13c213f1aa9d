/*
 * Holds a course id, a user id and a token, with appCode preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class GetCourseBody {
    public String appCode= "ZJ-PUB-D-AN";;
    public String courseId;
    public String token;
    public String userId;
}

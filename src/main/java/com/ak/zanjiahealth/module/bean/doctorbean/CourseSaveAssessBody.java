/*
 * Holds assessment content, an anonymous flag, and course and user ids, with appCode preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class CourseSaveAssessBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String anonymousFlag;
    public String assessContent;
    public String courseId;
    public String token;
    public String userId;
}

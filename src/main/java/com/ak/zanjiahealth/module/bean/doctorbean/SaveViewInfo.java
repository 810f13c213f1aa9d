/*
 * Holds course, chapter and user ids with a chapter viewed time string; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class SaveViewInfo {
    public String appCode= "ZJ-PUB-D-AN";
    public String chapterId;
    public String chapterViewedTime;
    public String courseId;
    public String token;
    public String userId;
}

package com.ak.zanjiahealth.module.bean;

/**
 * A course's detail; its counts are copied back into the course list row whose id is
 * shipinReturnId.
 */
public class VideoinfoBean {
    public String shipinReturnId;

    public String courseName;

    public String courseIntroduce;

    /** "1" when the doctor has collected / liked this course. */
    public String collectFlag;

    public String likeFlag;

    public int readCount;

    public int likeCount;

    public int collectCount;
}

package com.ak.zanjiahealth.module.bean;

/**
 * A course's detail; its counts are copied back into the course list row whose id is
 * shipinReturnId.
 */
public class VideoinfoBean {
    public String shipinReturnId;

    public int readCount;

    public int likeCount;

    public int collectCount;
}

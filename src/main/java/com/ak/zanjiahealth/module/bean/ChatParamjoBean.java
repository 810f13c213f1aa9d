package com.ak.zanjiahealth.module.bean;

/**
 * paramJo of a chat message: the patient card fields, its text and the prescription id.
 */
public class ChatParamjoBean {
    public String PatientId;

    public String PatientName;

    public String PatientSex;

    public String PatientAge;

    public String PatientHeadIcon;

    public String content;

    public String presId;
}

package com.ak.zanjiahealth.module.bean;

/**
 * Chat availability state kept by the chat screen.
 */
public class CanchatBean {
    public String processingStatus;
}

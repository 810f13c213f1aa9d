package com.ak.zanjiadoctor.module.bean;

/**
 * A placeholder row of the patient screen's info list; type picks its layout.
 */
public class HomeInfoBean {
    public int type;

    public HomeInfoBean(int type) {
        this.type = type;
    }
}

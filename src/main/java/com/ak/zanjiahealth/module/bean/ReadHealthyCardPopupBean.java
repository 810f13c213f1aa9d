/*
 * Code and display name of one area, held as plain strings with getters and setters; each stays
 * null until set.
 */
package com.ak.zanjiahealth.module.bean;

/**
 * One area in the health-record area filter.
 */
public class ReadHealthyCardPopupBean {
    private String areaCode;

    private String areaName;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}

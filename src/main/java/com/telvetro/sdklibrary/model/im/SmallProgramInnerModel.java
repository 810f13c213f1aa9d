/*
 * Carries the values that open a mini program: appId, userName, path and miniProgramType, with
 * plain accessors. miniProgramType is an int and reads 0 when absent, while the text fields stay
 * null.
 */
package com.telvetro.sdklibrary.model.im;

/** What opens a WeChat mini program: app id, original id, page path and its type. */
public class SmallProgramInnerModel {
    private String appId;
    /**
     * Holds the original id, despite the field name.
     */
    private String userName;
    private String path;
    private int miniProgramType;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getMiniProgramType() {
        return miniProgramType;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }
}

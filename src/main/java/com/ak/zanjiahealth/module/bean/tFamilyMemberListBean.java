/*
 * A plain id and name pair with getters and setters.
 */
package com.ak.zanjiahealth.module.bean;

/**
 * A member of a resident's family.
 */
public class tFamilyMemberListBean {
    /**
     * userId and userName are set independently; nothing here checks that they match or are
     * non-null.
     */
    private String userId;

    private String userName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

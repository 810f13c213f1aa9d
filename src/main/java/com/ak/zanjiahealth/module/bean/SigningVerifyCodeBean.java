/*
 * Holds a single login name, set and read through its plain accessor pair.
 */
package com.ak.zanjiahealth.module.bean;

public class SigningVerifyCodeBean {
    private String loginName;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}

/*
 * Four private strings with getters and setters and no checks; any field left unset stays null.
 */
package com.ak.zanjiahealth.module.bean;

/**
 * Body of signUp, used to reset a password: account, new password, captcha and type.
 */
public class SignUpBean {
    private String oid;

    private String password;

    private String captcha;

    /**
     * type is a free string; nothing here restricts its values.
     */
    private String type;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

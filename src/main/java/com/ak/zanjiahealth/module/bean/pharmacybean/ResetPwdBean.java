package com.ak.zanjiahealth.module.bean.pharmacybean;

/**
 * 重置密码请求体: oid is the phone number, captcha the SMS code.
 */
public class ResetPwdBean {
    private String oid;
    private String password;
    private String captcha;

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}

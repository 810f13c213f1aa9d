/*
 * A setter-only body with no getters; its fields reach the server only when the body is
 * serialized.
 */
package com.ak.zanjiahealth.module.bean.pharmacybean;

/**
 * 发送验证码请求体: code names the purpose ("signIn", "forgetPwd", "signUp").
 */
public class SendCodeBean {
    private String receiver;
    private String code;
    /**
     * orgCode stays null if setOrgCode is never called.
     */
    private String orgCode;

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
}

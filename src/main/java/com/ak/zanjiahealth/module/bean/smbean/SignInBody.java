package com.ak.zanjiahealth.module.bean.smbean;

/**
 * 登录请求体: type "1" logs in with the SMS captcha, "0" with the password.
 */
public class SignInBody {
    public String type;
    public String oid;
    public String captcha;
    public String password;
    public String token;
}

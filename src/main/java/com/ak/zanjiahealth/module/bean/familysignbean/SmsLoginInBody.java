/*
 * App code, phone login name and SMS code, all sent as plain strings.
 */
package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * 短信验证码登录请求体
 */
public class SmsLoginInBody {
    public String appCode;
    public String loginName;
    public String verifyCode;
}

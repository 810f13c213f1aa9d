/*
 * loginName, verifyCode and appCode start null, while extendInfo is prefilled with fixed text
 * naming user-protocol and privacy entries.
 */
package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * 账户密码登录 '发送验证码 bean'
 */
public class PwdLoginInBody {
    public String loginName;
    public String verifyCode;
    public String appCode;
    public String extendInfo = "{ 'acceptUserProtocol': { 'userProtocol':'https://portal.example/#/doctor/protocol','privacy': 'https://portal.example/#/doctor/privacy'}}";
}

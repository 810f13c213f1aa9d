/*
 * Token, patient id and app code, sent as plain public strings.
 */
package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * 签约信息查询请求体
 */
public class SignUserByUserIdRecBody {
    public String token;
    public String patientId;
    public String appCode;
}

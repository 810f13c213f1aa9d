package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * 指纹登录请求体: key is the fingerprint cipher text followed by the md5 of the stored phone.
 */
public class UserExtendInfoRecBody {
    public String appCode;
    public String key;
}

package com.ak.zanjiahealth.module.bean.doctorbean;

/**
 * 第三方账号配置, copied into AppConfig by the home page.
 */
public class GetOtherAccountBean {
    public String url;
    public String institutionId;
    public String channelId;
}

package com.ak.zanjiahealth.module.bean.doctorbean;

/**
 * CA 证书信息: openId is compared with the open id of the certificate on the device.
 */
public class CafindByUidBean {
    private String openId;

    public String getOpenId() {
        return openId;
    }
}

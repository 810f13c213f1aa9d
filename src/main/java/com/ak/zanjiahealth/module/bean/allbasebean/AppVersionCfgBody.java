/*
 * Two public strings sent as they are; both stay null unless assigned.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

/**
 * 版本检查请求体
 */
public class AppVersionCfgBody {
    public String versionCode;
    public String appCode;
}

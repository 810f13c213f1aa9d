/*
 * User id and version string for the launch ad; unset fields stay null.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

/**
 * 启动广告查询请求体
 */
public class GetAdConfigBody {
    public String userId;
    public String appVersionStr;
}

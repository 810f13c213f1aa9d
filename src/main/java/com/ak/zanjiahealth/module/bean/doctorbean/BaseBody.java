/*
 * Holds a token and paging fields; appCode is preset, and pageIndex and pageSize start at 0.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

/**
 * @description BaseBody 基础请求
 */
public class BaseBody {
    public String appCode = "ZJ-PUB-D-AN";
    public String token;
    public int pageIndex;
    public int pageSize;
}

/*
 * Four public strings naming a parameter and its allotment; unset fields stay null.
 */
package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * 系统参数查询请求体
 */
public class GetParameterBody {
    public String owner;
    public String parameterName;
    public String allotType;
    public String allotCode;
}

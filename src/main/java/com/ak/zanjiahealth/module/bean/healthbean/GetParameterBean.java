package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * 系统参数: parameterValue is read as a comma-separated list or a single value.
 */
public class GetParameterBean {
    public String parameterValue;
}

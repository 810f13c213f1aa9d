/*
 * A single public flag field, null until a caller assigns it.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

/**
 * 第三方账号查询请求体
 */
public class GetOtherAccountBody {
    public String proFlag;
}

/*
 * Names the doctor whose teams are listed; the field defaults to null.
 */
package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * 医生所在团队查询请求体
 */
public class QueryTeamInfoByDoctorId {
    public String doctorId;
}

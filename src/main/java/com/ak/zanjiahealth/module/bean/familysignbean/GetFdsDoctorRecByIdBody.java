package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * 医生档案查询请求体: id is the login user id.
 */
public class GetFdsDoctorRecByIdBody {
    public String id;
}

package com.ak.zanjiahealth.module.bean.doctorbean;

/**
 * CA 证书查询请求体: uid is the doctor's id card number.
 */
public class CafindByUidBody {
    public String uid;
}

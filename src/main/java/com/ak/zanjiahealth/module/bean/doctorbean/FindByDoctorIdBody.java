package com.ak.zanjiahealth.module.bean.doctorbean;

/**
 * @description FindByDoctorIdBody 获取服务包列表 请求
 */
public class FindByDoctorIdBody {
    /**
     * Unlike most bodies here, this one has no token field.
     */
    public String appCode= "ZJ-PUB-D-AN";
    public String doctorId;
}

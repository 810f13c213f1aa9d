package com.ak.zanjiahealth.module.bean.professorBean;

public class PrivateDoctorWorkLoadBody {


    public String doctorId; // 医生Id	String	是	-
    public String token; // 参数令牌	String	是	-
    public String appCode = "ZJ-PUB-D-AN"; // 应用业务编码	String	否	-
}

package com.ak.zanjiahealth.module.bean.professorBean;

public class GetInfoByBusinessBody {

    public String businessId; // 业务编码	String	是	-
    public String businessType; // 业务类型	String	是	-
    public String token; // 参数令牌	String	否	-
    public String appCode = "ZJ-PUB-D-AN"; // 应用业务编码	String	否	-
}

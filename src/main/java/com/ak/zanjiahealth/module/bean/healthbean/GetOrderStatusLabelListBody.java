package com.ak.zanjiahealth.module.bean.healthbean;

public class GetOrderStatusLabelListBody {
    public String patientId; // 患者编码	String	是	-
    public String appCode = "ZJ-PUB-D-AN"; // 应用编码	String	否	-
    public String token; // 参数令牌	String	是	-
}

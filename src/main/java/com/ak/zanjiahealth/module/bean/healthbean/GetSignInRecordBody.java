package com.ak.zanjiahealth.module.bean.healthbean;

public class GetSignInRecordBody {


    public String appCode = "ZJ-PUB-D-AN"; // 应用业务编码	String	否	-
    public String token; // 参数令牌	String	是	-
    public String extendId; // 基地Id	String	是	
}

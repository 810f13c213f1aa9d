package com.ak.zanjiahealth.module.bean.pharmacybean;

import com.ak.zanjiahealth.config.AppConfig;

public class messagepushdelAccountBody {

    public String userId; // 用户ID	String	否	-
    public String os;
    public String userProdCode = AppConfig.prodCode; // 用户平台编码	String	否	-
    public String appCode = "ZJ-PUB-D-AN"; // 应用业务编码	String	否	-
}

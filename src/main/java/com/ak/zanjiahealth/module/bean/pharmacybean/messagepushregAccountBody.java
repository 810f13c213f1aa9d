package com.ak.zanjiahealth.module.bean.pharmacybean;

import com.ak.zanjiahealth.config.AppConfig;

public class messagepushregAccountBody {
    public String msgType;
    public String userId; // 用户ID	String	否	-
    public String firmsCode; // 厂商编码	String	否	-
    public String thirdId; // 第三方id	String	否	-
    public String orgCode = AppConfig.apiUrls.wyyorgCode();
    public String prodCode = AppConfig.prodCode;
    public String appCode;
}

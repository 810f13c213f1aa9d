/*
 * Request body whose orgCode and prodCode are read from AppConfig as each instance is created,
 * while userId, appCode and appVersion start null.
 */
package com.ak.zanjiahealth.module.bean.pharmacybean;

import com.ak.zanjiahealth.config.AppConfig;

public class HomeMenuBean {
    public String userId;
    public String orgCode = AppConfig.apiUrls.wyyorgCode();
    public String prodCode = AppConfig.prodCode;
    public String appCode;
    public String appVersion;
}

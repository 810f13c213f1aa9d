/*
 * Request body naming one box of a user, with userProdCode copied from AppConfig when the object
 * is created.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

import com.ak.zanjiahealth.config.AppConfig;

public class ReadBoxBody {
    public String appCode = "ZJ-PUB-D-AN";
    public String userId;
    public String userProdCode = AppConfig.prodCode;
    public String boxCode;
    public String token;


}

/*
 * Request body naming a box of a user, with the user's product code and appCode filled in when the
 * object is created.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

import com.ak.zanjiahealth.config.AppConfig;

public class DelBoxBody {
    /**
     * Read from AppConfig.prodCode once per new instance, so a later change there affects only
     * bodies created afterwards.
     */
    public String userProdCode = AppConfig.prodCode;
    public String appCode = "ZJ-PUB-D-AN";
    public String userId;
    public String boxCode;
    public String token;

}

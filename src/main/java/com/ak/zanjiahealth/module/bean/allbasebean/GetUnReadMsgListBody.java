/*
 * Request body for a user's unread messages. It filters by timestamp, grtFlag and groupName, and
 * takes userProdCode from AppConfig at creation.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

import com.ak.zanjiahealth.config.AppConfig;

public class GetUnReadMsgListBody {
    public String appCode = "ZJ-PUB-D-AN";
    public String userId;
    public String userProdCode = AppConfig.prodCode;
    public String timestamp;
    /**
     * grtFlag is a String here, unlike the boolean fields of the same name in other bodies.
     */
    public String grtFlag;
    public String groupName;
    public String token;


}

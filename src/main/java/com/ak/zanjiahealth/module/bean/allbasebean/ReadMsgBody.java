/*
 * Request body pointing at one message of a user by msgId, with appCode and token.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

public class ReadMsgBody {
    public String appCode = "ZJ-PUB-D-AN";
    public String userId;
    public String msgId;
    public String token;

}

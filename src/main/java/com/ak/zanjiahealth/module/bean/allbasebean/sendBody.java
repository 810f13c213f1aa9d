package com.ak.zanjiahealth.module.bean.allbasebean;

public class sendBody {

    /**
     * appCode : ZJ-PUB-D-AN
     * dialogueId :
     * token :
     * styleCode : text
     * sendId : 1
     * paramJo : {}
     * templateCode : default
     */

    public String appCode = "ZJ-PUB-D-AN";
    public String dialogueId;
    public String token;
    public String styleCode;
    public String sendId;
    /**
     * paramJo is a plain String here, not a nested object as in newSendBody. styleCode and
     * templateCode have no defaults.
     */
    public String paramJo;
    public String templateCode;

}

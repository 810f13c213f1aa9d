package com.ak.zanjiahealth.module.bean.allbasebean;

public class recallBody {

    /**
     * appCode : ZJ-PUB-D-AN
     * userId : 2
     * token :
     * msgId : eb6eb3484c3640f0871def79d9fc0c1c
     */

    public String appCode = "ZJ-PUB-D-AN";
    /**
     * Every field except appCode must be set by the caller before sending.
     */
    public String userId;
    public String token;
    public String msgId;

}

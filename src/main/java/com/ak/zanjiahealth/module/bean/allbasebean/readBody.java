package com.ak.zanjiahealth.module.bean.allbasebean;

public class readBody {

    /**
     * appCode : ZJ-PUB-D-AN
     * userId : 2
     * token :
     * msgId : eb6eb3484c3640f0871def79d9fc0c1c
     */

    public String appCode = "ZJ-PUB-D-AN";
    public String userId;
    public String token;
    /**
     * Same fields as recallBody. userId, token and msgId start null.
     */
    public String msgId;

}

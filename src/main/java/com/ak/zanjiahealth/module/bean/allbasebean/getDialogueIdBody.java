/*
 * Request body naming the two users of a dialogue, with appCode, token and singleFlag.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

public class getDialogueIdBody {

    /**
     * appCode : ZJ-PUB-D-AN
     * userIdOne : 1
     * token :
     * userIdTwo : 2
     * singleFlag : 1
     */
    public String appCode = "ZJ-PUB-D-AN";
    public String userIdOne;
    public String token;
    public String userIdTwo;
    /**
     * Primitive int, so it is sent as 0 unless set, not the 1 shown in the sample above.
     */
    public int singleFlag;

}

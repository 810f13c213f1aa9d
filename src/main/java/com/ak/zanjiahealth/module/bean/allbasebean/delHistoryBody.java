/*
 * Request body naming a dialogue of a user by userId and dialogueId, with appCode and token.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

public class delHistoryBody {

    /**
     * appCode : ZJ-PUB-D-AN
     * userId : 2
     * token :
     */
    public String appCode = "ZJ-PUB-D-AN";
    public String userId;
    public String dialogueId;
    public String token;

}

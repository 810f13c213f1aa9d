/*
 * Request body naming one dialogue by dialogueId, together with the fixed appCode and the token.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

public class ChatBody {

    /**
     * appCode : ZJ-PUB-D-AN
     * dialogueId: 1
     * token :
     */

    public String appCode = "ZJ-PUB-D-AN";
    public String dialogueId;
    public String token;

}

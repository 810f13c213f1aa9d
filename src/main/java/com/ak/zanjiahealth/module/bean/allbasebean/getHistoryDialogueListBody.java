/*
 * Request body for a user's dialogue list with defaults already set: timestamp "0", grtFlag false
 * and appType "1".
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

public class getHistoryDialogueListBody {
    public String appCode = "ZJ-PUB-D-AN";
    public String userId;
    public String timestamp = "0";
    /**
     * Boxed Boolean with no initializer, so it stays null until set, unlike grtFlag below.
     */
    public Boolean retUnReadFlag;
    public Boolean grtFlag = false;
    public String appType = "1";
    public String token;


}

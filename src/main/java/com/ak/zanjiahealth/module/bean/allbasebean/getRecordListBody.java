/*
 * Request body for the records of one dialogue of a user, filtered by timestamp, grtFlag and row.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

public class getRecordListBody {

    /**
     * appCode : ZJ-PUB-D-AN
     * userId : 2
     * timestamp :
     * grtFlag :
     * token :
     * dialogueId : 2
     * row : 1
     */

    public String appCode = "ZJ-PUB-D-AN";
    public String userId;
    public String timestamp;
    /**
     * Primitive boolean, so it is false when not set; the sample above leaves it empty.
     */
    public boolean grtFlag;
    public String token;
    public String dialogueId;
    public String row;

}

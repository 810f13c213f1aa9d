/*
 * Request body fetching one record by msgId, with appCode and token.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

public class getRecordDetailBody {

    /**
     * appCode : ZJ-PUB-D-AN
     * msgId : e57ff521b6424f7b866d4647d0a180e0
     * token :
     */

    public String appCode = "ZJ-PUB-D-AN";
    public String msgId;
    public String token;

}

/*
 * Holds appCode (preset), a token and an id as public fields with no logic.
 */
package com.ak.zanjiahealth.module.bean.doctorbean.face;

public class NotifyFaceCollectBody {

    /**
     * appCode : ZJ-PUB-D-AN
     * token :
     * id :
     */

    public String appCode = "ZJ-PUB-D-AN";
    public String token;
    public String id;
}

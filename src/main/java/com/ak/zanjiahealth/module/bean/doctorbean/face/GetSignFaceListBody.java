/*
 * Holds the parameters for a paged face-list query as public fields. appCode is preset, the int
 * page fields start at 0, and the token, name, face type, team and doctor fields start null.
 */
package com.ak.zanjiahealth.module.bean.doctorbean.face;

public class GetSignFaceListBody {

    /**
     * appCode : ZJ-PUB-D-AN
     * pageSize :
     * pageIndex :
     * token :
     * residentName :
     * faceType :
     * teamId :
     * doctorId :
     */

    public String appCode = "ZJ-PUB-D-AN";
    public int pageSize;
    public int pageIndex;
    public String token;
    public String residentName;
    public String faceType;
    public String teamId;
    public String doctorId;
}

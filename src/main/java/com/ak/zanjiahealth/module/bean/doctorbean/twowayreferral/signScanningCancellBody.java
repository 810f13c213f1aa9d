/*
 * Holds a status and a uuid string pair, both null by default.
 */
package com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral;

public class signScanningCancellBody {

    /**
     * status :
     * uuid :
     */

    public String status;
    public String uuid;
}

/*
 * Pairs an encryptionKey string with a doctorId, and both start null.
 */
package com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral;

public class findEncryptionBody {

    /**
     * encryptionKey :
     * doctorId :
     */

    public String encryptionKey;
    public String doctorId;
}

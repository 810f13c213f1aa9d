/*
 * Wraps one loginAcc string, which stays null until a caller sets it.
 */
package com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral;

public class signSecretFreeLoginBody {

    /**
     * loginAcc :
     */

    public String loginAcc;
}

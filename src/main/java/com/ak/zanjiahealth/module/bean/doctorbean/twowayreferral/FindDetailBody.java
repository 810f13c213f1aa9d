/*
 * Wraps a single doctorId string, which is null until assigned.
 */
package com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral;

public class FindDetailBody {

    /**
     * doctorId :
     */

    public String doctorId;
}

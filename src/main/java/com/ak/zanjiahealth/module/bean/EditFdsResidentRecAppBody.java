/*
 * Two public fields and no methods. Fields left unset stay null.
 */
package com.ak.zanjiahealth.module.bean;

public class EditFdsResidentRecAppBody {
    public String residentName;

    public String residentIdCardNo;
}

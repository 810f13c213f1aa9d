package com.ak.zanjiahealth.module.bean;

/**
 * Body of servicePackConversion: the resident, the current signing and the conversion parameter.
 */
public class ServicePackConversionBody {
    public String residentId;
    public String signId;
    public String flag;
}

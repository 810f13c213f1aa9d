/*
 * Holds one organisation code as a public field, read and written directly.
 */
package com.ak.zanjiahealth.module.bean;

public class GetAdvertisementByOrgCodeBody {
    public String orgCode;
}

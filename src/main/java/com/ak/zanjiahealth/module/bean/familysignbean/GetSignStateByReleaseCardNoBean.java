/*
 * Holds a resident card number and card type, both initially null.
 */
package com.ak.zanjiahealth.module.bean.familysignbean;

public class GetSignStateByReleaseCardNoBean {
    public String residentCardNo;
    public String residentCardType;
}

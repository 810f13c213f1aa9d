package com.ak.zanjiahealth.module.bean;

/**
 * Payload of the "chatView" event: the service order and the patient it belongs to.
 */
public class GozhenqianxinxiBean {
    public String businessId;

    public String userId;
}

package com.ak.zanjiahealth.module.bean;

/**
 * Request or result shape of an IServiceAPI call; no code reads its fields.
 */
public class SigningMainAreaListBean {
}

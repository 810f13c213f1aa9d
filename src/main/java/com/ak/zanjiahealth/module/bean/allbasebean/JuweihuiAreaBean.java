package com.ak.zanjiahealth.module.bean.allbasebean;

/**
 * One sub-area of findSubAreaList; no caller reads its fields yet.
 */
public class JuweihuiAreaBean {
}

package com.ak.zanjiahealth.module.bean.allbasebean;

/**
 * Result of fingerReg; callers read only the envelope code and message, not the data.
 */
public class FingerRegBean {
}

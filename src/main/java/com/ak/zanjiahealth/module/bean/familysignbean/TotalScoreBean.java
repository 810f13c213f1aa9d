package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * Data of IServiceAPI.getTotalScore. No caller in the app reads its fields.
 */
public class TotalScoreBean {
}

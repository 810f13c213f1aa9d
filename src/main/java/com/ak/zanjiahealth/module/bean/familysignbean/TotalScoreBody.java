package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * Request body of IServiceAPI.getTotalScore. No caller in the app fills it.
 */
public class TotalScoreBody {
}

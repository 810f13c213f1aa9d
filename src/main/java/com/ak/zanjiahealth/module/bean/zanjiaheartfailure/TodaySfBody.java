package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Request body of IServiceAPI.todaySf. No caller in the app fills it.
 */
public class TodaySfBody {
}

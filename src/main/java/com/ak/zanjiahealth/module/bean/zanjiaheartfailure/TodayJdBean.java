package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Data of IServiceAPI.todayJd. No caller in the app reads its fields.
 */
public class TodayJdBean {
}

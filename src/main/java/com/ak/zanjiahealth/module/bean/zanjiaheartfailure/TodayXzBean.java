package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Data of IServiceAPI DcotortodayXz, todayXz. No caller in the app reads its fields.
 */
public class TodayXzBean {
}

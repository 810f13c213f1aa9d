package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Data of IServiceAPI DcotortodaySf, todaySf. No caller in the app reads its fields.
 */
public class TodaySfBean {
}

package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Data of IServiceAPI DcotortodaySfNum, todaySfNum. No caller in the app reads its fields.
 */
public class TodaySfNumBean {
}

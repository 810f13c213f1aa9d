package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Request body of IServiceAPI.DcotortodaySf. No caller in the app fills it.
 */
public class TodayDoctorSfBody {
}

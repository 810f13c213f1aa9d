package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Request body of IServiceAPI.DcotortodaySfNum. No caller in the app fills it.
 */
public class ToadyDoctorSfNumBody {
}

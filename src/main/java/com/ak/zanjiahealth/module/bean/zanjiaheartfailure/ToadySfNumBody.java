package com.ak.zanjiahealth.module.bean.zanjiaheartfailure;

/**
 * Request body of IServiceAPI.todaySfNum. No caller in the app fills it.
 */
public class ToadySfNumBody {
}

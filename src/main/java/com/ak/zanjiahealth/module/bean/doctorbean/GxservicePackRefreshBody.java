package com.ak.zanjiahealth.module.bean.doctorbean;

/**
 * Body of gxservicePackRefresh; no presenter fills it yet.
 */
public class GxservicePackRefreshBody {
}

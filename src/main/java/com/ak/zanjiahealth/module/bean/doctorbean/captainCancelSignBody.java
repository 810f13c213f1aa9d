package com.ak.zanjiahealth.module.bean.doctorbean;

/**
 * Body of captainCancelSign; no presenter fills it yet.
 */
public class captainCancelSignBody {
}

package com.ak.zanjiahealth.module.bean.doctorbean;

/**
 * Body of captainCancelSign: the resident whose signing the team leader ends.
 */
public class captainCancelSignBody {
    public String residentId;
}

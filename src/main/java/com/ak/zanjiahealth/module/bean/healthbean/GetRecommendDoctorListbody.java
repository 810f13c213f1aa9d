package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * Request body of IServiceAPI.getRecommendDoctorList. No caller in the app fills it.
 */
public class GetRecommendDoctorListbody {
}

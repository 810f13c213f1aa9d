package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * Data of IServiceAPI.getRecommendDoctorList. No caller in the app reads its fields.
 */
public class GetRecommendDoctorListbean {
}

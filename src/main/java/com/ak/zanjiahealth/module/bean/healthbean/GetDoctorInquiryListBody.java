package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * Request body of IServiceAPI.getDoctorInquiryList. No caller in the app fills it.
 */
public class GetDoctorInquiryListBody {
}

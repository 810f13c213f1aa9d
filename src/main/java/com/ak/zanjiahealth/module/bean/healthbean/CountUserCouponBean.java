package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * Request body of IServiceAPI.countUserCoupon. No caller in the app fills it.
 */
public class CountUserCouponBean {
}

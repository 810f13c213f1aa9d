package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * Request body of IServiceAPI.queryPaymentMethod. No caller in the app fills it.
 */
public class QueryPaymentMethodBody {
}

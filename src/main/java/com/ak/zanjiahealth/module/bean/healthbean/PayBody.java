package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * Request body of IServiceAPI.XMFlowRecipepay. No caller in the app fills it.
 */
public class PayBody {
}

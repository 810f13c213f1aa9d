package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * Request body of IServiceAPI.getMemberByUserIndexId. No caller in the app fills it.
 */
public class GetMemberByUserIndexIdBody {
}

package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * Request body of IServiceAPI.checkPerfectInfo. No caller in the app fills it.
 */
public class GetAreaOrgListBean {
}

package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * Request body of IServiceAPI.queryPage. No caller in the app fills it.
 */
public class QueryPageBody {
}

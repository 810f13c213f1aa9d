package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * Request body of IServiceAPI.getDeptListHide. No caller in the app fills it.
 */
public class GetDeptListHideBody {
}

package com.ak.zanjiahealth.module.bean.healthbean;

/**
 * Data of IServiceAPI.getDeptListHide. No caller in the app reads its fields.
 */
public class GetDeptListHideBean {
}

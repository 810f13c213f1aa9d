package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * Data of IServiceAPI.getPerformeAuthList. No caller in the app reads its fields.
 */
public class GetPerformeAuthListBean {
}

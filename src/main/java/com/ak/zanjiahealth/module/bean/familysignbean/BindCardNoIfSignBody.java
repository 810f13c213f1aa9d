package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * Request body of IServiceAPI.bindCardNoIfSign. No caller in the app fills it.
 */
public class BindCardNoIfSignBody {
}

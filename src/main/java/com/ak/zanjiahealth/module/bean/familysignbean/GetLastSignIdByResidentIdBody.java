package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * Request body of IServiceAPI.getLastSignIdByResidentId. No caller in the app fills it.
 */
public class GetLastSignIdByResidentIdBody {
}

package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * Request body of IServiceAPI.getLastSignIdByResidentId: the resident.
 */
public class GetLastSignIdByResidentIdBody {
    public String residentId;
}

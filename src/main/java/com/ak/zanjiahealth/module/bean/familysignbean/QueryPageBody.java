package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * Request body of IServiceAPI.queryPage: the resident's packages of the current signing.
 */
public class QueryPageBody {
    public String residentId;
    public String personType;
    public String signId;
    public String flag;
}

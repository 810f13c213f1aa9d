package com.ak.zanjiahealth.module.bean.doctorbean;

import java.util.List;

/**
 * Body of gxservicePackRefresh: the organisation, resident, current signing, conversion parameter
 * and the resident's crowd codes.
 */
public class GxservicePackRefreshBody {
    public String orgCode;
    public String residentId;
    public String signId;
    public String flag;
    public List<String> personTypeList;
}

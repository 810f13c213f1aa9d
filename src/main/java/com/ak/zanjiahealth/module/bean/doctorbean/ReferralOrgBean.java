package com.ak.zanjiahealth.module.bean.doctorbean;

import java.io.Serializable;

/**
 * 转介机构 / 片区. Passed between screens in an Intent, so it is Serializable. isselect marks
 * the chosen area in the area list.
 */
public class ReferralOrgBean implements Serializable {
    private String id;
    private String orgCode;
    private String orgName;
    private String areaId;
    private String areaName;
    public boolean isselect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}

package com.ak.zanjiahealth.module.bean.allbasebean;

/**
 * One role row of queryRecSecurityUserRolePage; no caller reads its fields yet.
 */
public class QueryRecSecurityUserRolePageBean {
}

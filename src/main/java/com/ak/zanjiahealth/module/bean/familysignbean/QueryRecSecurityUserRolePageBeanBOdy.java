/*
 * The user whose roles are paged; a single public field, null until set.
 */
package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * 用户角色查询请求体
 */
public class QueryRecSecurityUserRolePageBeanBOdy {
    public String userId;
}

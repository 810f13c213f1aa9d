/*
 * Paged team query; countFlag defaults to false and the paging ints to 0.
 */
package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * 查询团队成员信息请求体
 */
public class QueryMemberInfoRecByTeamIdBody {
    public String teamId;
    public int pageIndex;
    public int pageSize;
    public boolean countFlag;
}

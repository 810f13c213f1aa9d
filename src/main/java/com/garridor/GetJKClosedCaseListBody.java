/*
 * Holds six public string fields, all null until assigned; no methods.
 */
package com.garridor;

public class GetJKClosedCaseListBody {

    public String endDate;
    public String nameOrMobile;
    public String pageIndex;
    public String pageSize;
    public String reason;
    public String startDate;

}

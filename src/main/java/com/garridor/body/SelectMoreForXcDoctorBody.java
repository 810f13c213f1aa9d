package com.garridor.body;

/**
 * Body of the selectMore* patient lists. The list screen asks for them by name or mobile, a date
 * range, the chosen event states and paging; like GetJKClosedCaseListBody, the text and paging
 * values are held as Strings.
 */
public class SelectMoreForXcDoctorBody {

    public String nameOrMobile;
    public String endDate;
    public String startDate;
    public int[] eventStates;
    public String pageIndex;
    public String pageSize;

}

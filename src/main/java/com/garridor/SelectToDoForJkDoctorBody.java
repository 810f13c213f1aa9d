package com.garridor;

/**
 * Body of the to-do list calls (selectToDoFor*Doctor, getMedicineToDoListToday). The screens
 * ask for these lists by page size and page index; like GetJKClosedCaseListBody, the paging
 * values are held as Strings.
 */
public class SelectToDoForJkDoctorBody {

    public String pageSize;
    public String pageIndex;

}

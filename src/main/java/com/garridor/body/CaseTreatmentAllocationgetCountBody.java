package com.garridor.body;

/**
 * Body of caseTreatmentAllocationgetCount: the list screen's search text, date range and state.
 */
public class CaseTreatmentAllocationgetCountBody {

    public String nameOrMobile;
    public String startDate;
    public String endDate;
    public String state;

}

package com.garridor.body;

/**
 * One count tag of the managed / closed case lists: shown as "title(count)"; reason is sent
 * back when the tag is chosen.
 */
public class CaseTreatmentAllocationgetCountBean {

    public String title;
    public int count;
    public String reason;

}

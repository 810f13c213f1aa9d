/*
 * Pairs a tag label with the state number the filter sends, and builds the fixed list of state
 * tags the filter offers.
 */
package com.garridor.pop;

import java.util.ArrayList;

/**
 * One event-state tag of the filter pop (name shown, state sent in eventStates).
 */
public class GarriDor_ShuanXuanBean {

    public String name;
    public int state;

    public GarriDor_ShuanXuanBean() {
    }

    public GarriDor_ShuanXuanBean(String name, int state) {
        this.name = name;
        this.state = state;
    }

    /** The states the filter offers. */
    public ArrayList<GarriDor_ShuanXuanBean> getGarriDor_ShuanXuanBean() {
        // Returns a new list on each call. Its order is the tag order, and the state numbers are
        // not consecutive, so a tag's position is not its state.
        ArrayList<GarriDor_ShuanXuanBean> list = new ArrayList<>();
        list.add(new GarriDor_ShuanXuanBean("转诊追踪", 1));
        list.add(new GarriDor_ShuanXuanBean("到位核实", 2));
        list.add(new GarriDor_ShuanXuanBean("首次入户", 4));
        list.add(new GarriDor_ShuanXuanBean("督导随访", 6));
        list.add(new GarriDor_ShuanXuanBean("登记审核", 8));
        list.add(new GarriDor_ShuanXuanBean("诊疗记录", 15));
        list.add(new GarriDor_ShuanXuanBean("复查计划", 18));
        list.add(new GarriDor_ShuanXuanBean("用药方案", 19));
        return list;
    }
}

package com.ak.zanjiahealth.module.bean;

import java.util.List;

/**
 * One page of the team's deceased residents (getDeathInfobeanList).
 */
public class DeathInfobean {
    public int count;
    public List<ListBean> list;

    public static class ListBean {
        public String residentName;
        public String residentSex;
        public String residentAge;
        public String deathTime;
        public String deathReason;
    }
}

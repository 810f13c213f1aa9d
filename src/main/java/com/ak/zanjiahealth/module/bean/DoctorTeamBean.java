/*
 * Plain data holder with no logic of its own: each getter returns exactly what its setter stored,
 * and a list that was never set stays null.
 */
package com.ak.zanjiahealth.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of an organisation's doctor teams: the total count and this page's teams.
 */
public class DoctorTeamBean {
    /**
     * Total over all pages, so it can be larger than list.size(). It is 0 when never set.
     */
    private int count;

    /**
     * Null until setList runs, so check it before iterating.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable: passed between the referral screens in Intent extras.
     */
    public static class ListBean implements Serializable {
        /**
         * A static nested class, so serializing a row into an Intent carries only its three fields
         * and none of the outer page's count or list.
         */
        private String id;

        private String teamName;

        private String leaderName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public void setLeaderName(String leaderName) {
            this.leaderName = leaderName;
        }
    }
}

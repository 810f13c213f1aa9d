package com.ak.zanjiahealth.module.bean.familysignbean;

import java.io.Serializable;
import java.util.List;

/**
 * 医生所在团队列表.
 */
public class QueryTeamInfoByDoctorIdBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One team. Passed between screens in an Intent, so it is Serializable.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String teamName;
        /**
         * "2" marks a team the doctor leads.
         */
        private String leadFlag;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getLeadFlag() {
            return leadFlag;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

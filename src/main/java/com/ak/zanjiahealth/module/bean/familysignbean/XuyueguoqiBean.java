/*
 * Lists residents with expired signings; each row gives display fields plus tag strings that
 * callers parse as JSON to get a short name and a colour.
 */
package com.ak.zanjiahealth.module.bean.familysignbean;

import java.util.List;

/**
 * 续约过期列表.
 */
public class XuyueguoqiBean {
    /**
     * Null when the response has no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String residentHeadIcon;
        /**
         * createTime stays server text; nothing here parses it.
         */
        private String createTime;
        /**
         * Each entry is a JSON object text with "shortName" and "colourCode".
         */
        private List<String> extList;
        private String residentName;
        private String residentAge;
        private String residentAddress;
        /**
         * Sex arrives already as a display name, unlike the coded gender of other rows.
         */
        private String residentSexName;

        public String getResidentHeadIcon() {
            return residentHeadIcon;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * May be null; each element needs its own JSON parse before shortName and colourCode can
         * be read.
         */
        public List<String> getExtList() {
            return extList;
        }

        public String getResidentName() {
            return residentName;
        }

        public String getResidentAge() {
            return residentAge;
        }

        public String getResidentAddress() {
            return residentAddress;
        }

        public String getResidentSexName() {
            return residentSexName;
        }
    }
}

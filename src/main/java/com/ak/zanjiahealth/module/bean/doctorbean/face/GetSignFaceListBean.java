package com.ak.zanjiahealth.module.bean.doctorbean.face;

import java.util.List;

/**
 * 人脸采集列表: one page of signed residents.
 */
public class GetSignFaceListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String residentName;

        public String getId() {
            return id;
        }
        private String residentAge;
        private String residentAddress;
        /**
         * "1" is male; anything else is shown as female.
         */
        private String residentSex;
        private String residentHeadIcon;
        /**
         * Empty when the resident has no app account yet (the row offers 去采集, else 去通知).
         */
        private String userIndexId;

        public String getResidentName() {
            return residentName;
        }

        public String getResidentAge() {
            return residentAge;
        }

        public String getResidentAddress() {
            return residentAddress;
        }

        public String getResidentSex() {
            return residentSex;
        }

        public String getResidentHeadIcon() {
            return residentHeadIcon;
        }

        public String getUserIndexId() {
            return userIndexId;
        }
    }
}

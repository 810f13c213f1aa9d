/*
 * Holds one page of resident rows: the page size, the page index, a total count and a list of
 * ListBean entries, each set and read through plain getters and setters. ListBean keeps resident
 * details plus an isselect flag that starts false and changes only through setIsselect.
 * getBasicExtents turns the loosely typed basicExtents field into a new list of strings on each
 * call, giving an empty list rather than null.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

import com.github.lazylibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ReferralUserBean {

    private int pageSize;
    private int pageIndex;
    /**
     * Set on its own, apart from list, so it need not equal list.size().
     */
    private int count;
    /**
     * Null until setList is called; getList returns that same reference, not a copy.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Kept as Object so it can hold a list or any other value; read it through getBasicExtents
         * rather than directly.
         */
        private Object basicExtents;
        private String residentId;
        private String residentName;
        private String residentBirthday;
        private String areaName;
        /**
         * Starts false for every new row; only setIsselect changes it.
         */
        private boolean isselect = false;
        private String residentSex;
        private String residentAge;
        private String residentAddress;
        private String personType;
        private String persongName;
        private String residentIdCardNo;
        private String residentHeadIcon;
        private String residentMobile;
        private String performeDate;
        private String userIndexId;
        private String signCurrentId;

        /**
         * Builds a new ArrayList on each call. Null, or a value whose toString is blank, gives an
         * empty list. An ArrayList has each element cast to String and added in order. Any other
         * type, including a List that is not an ArrayList, also gives an empty list. Example: an
         * ArrayList of "a","b" yields "a","b", and the string " " yields an empty list.
         */
        public List<String> getBasicExtents() {
            List<String> result;
            // An empty ArrayList prints as "[]", which is not blank, so it goes to the else branch
            // and still ends up empty.
            if (basicExtents == null || StringUtils.isBlank(basicExtents.toString())) {
                result = new ArrayList<>();
            } else {
                result = new ArrayList<>();
                // Only an ArrayList is unpacked; other collection types fall through and leave
                // result empty.
                if (basicExtents instanceof ArrayList<?>) {
                    for (Object o : (List<?>) basicExtents) {
                        // A non-null element that is not a String makes the cast throw
                        // ClassCastException; null elements are added as null.
                        result.add(String.class.cast(o));
                    }
                }

            }

            return result;
        }

        /**
         * Stores the raw value as given; conversion to strings happens only when getBasicExtents
         * is read.
         */
        public void setBasicExtents(Object basicExtents) {
            this.basicExtents = basicExtents;
        }

        public String getSignCurrentId() {
            return signCurrentId;
        }

        public void setSignCurrentId(String signCurrentId) {
            this.signCurrentId = signCurrentId;
        }

        public String getResidentId() {
            return residentId;
        }

        public void setResidentId(String residentId) {
            this.residentId = residentId;
        }

        public String getResidentName() {
            return residentName;
        }

        public void setResidentName(String residentName) {
            this.residentName = residentName;
        }

        public String getResidentBirthday() {
            return residentBirthday;
        }

        public void setResidentBirthday(String residentBirthday) {
            this.residentBirthday = residentBirthday;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public boolean isIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }

        public String getResidentSex() {
            return residentSex;
        }

        public void setResidentSex(String residentSex) {
            this.residentSex = residentSex;
        }

        public String getResidentAge() {
            return residentAge;
        }

        public void setResidentAge(String residentAge) {
            this.residentAge = residentAge;
        }

        public String getResidentAddress() {
            return residentAddress;
        }

        public void setResidentAddress(String residentAddress) {
            this.residentAddress = residentAddress;
        }

        public String getPersonType() {
            return personType;
        }

        public void setPersonType(String personType) {
            this.personType = personType;
        }

        public String getPersongName() {
            return persongName;
        }

        public void setPersongName(String persongName) {
            this.persongName = persongName;
        }

        public String getResidentIdCardNo() {
            return residentIdCardNo;
        }

        public void setResidentIdCardNo(String residentIdCardNo) {
            this.residentIdCardNo = residentIdCardNo;
        }

        public String getResidentHeadIcon() {
            return residentHeadIcon;
        }

        public void setResidentHeadIcon(String residentHeadIcon) {
            this.residentHeadIcon = residentHeadIcon;
        }

        public String getResidentMobile() {
            return residentMobile;
        }

        public void setResidentMobile(String residentMobile) {
            this.residentMobile = residentMobile;
        }

        public String getPerformeDate() {
            return performeDate;
        }

        public void setPerformeDate(String performeDate) {
            this.performeDate = performeDate;
        }

        public String getUserIndexId() {
            return userIndexId;
        }

        public void setUserIndexId(String userIndexId) {
            this.userIndexId = userIndexId;
        }
    }
}

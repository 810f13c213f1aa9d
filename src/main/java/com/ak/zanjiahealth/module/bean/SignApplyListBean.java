/*
 * Mutable holder of a paged response: an int total and a list of ListBean rows. Each row carries
 * an application id, a user name and an age, all as strings.
 */
package com.ak.zanjiahealth.module.bean;

import java.util.List;

/**
 * One page of signing applications.
 */
public class SignApplyListBean {
    /**
     * An int, so it is 0 when the response leaves it out.
     */
    private int count;

    /**
     * Null until set or parsed in; callers must check it before iterating.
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

    public static class ListBean {
        private String applyId;

        private String userName;

        /**
         * Age is kept as a string, so no numeric range is enforced.
         */
        private String age;

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }
    }
}

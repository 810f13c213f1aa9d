package com.ak.zanjiahealth.module.bean;

import java.util.List;

/**
 * One page of a course's comments (getAssessList).
 */
public class Pinglun {
    public int count;
    public List<ListBean> list;

    public static class ListBean {
        public String userName;
        public String assessContent;
        public String createTime;
    }
}

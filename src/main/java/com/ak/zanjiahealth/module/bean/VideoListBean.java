/*
 * Holds one page of courses as a list of rows, each with identity, display text and three
 * counters; setters let a caller update the counters on a row after the page is loaded.
 */
package com.ak.zanjiahealth.module.bean;

import java.util.List;

/**
 * One page of health-education courses.
 */
public class VideoListBean {
    /**
     * Stays null until set or filled from a response, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One course row; its id is the key that VideoinfoBean.shipinReturnId is matched against when
     * detail counts are copied back.
     */
    public static class ListBean {
        private String id;

        private String courseName;

        private String courseIcon;

        private String courseIntroduce;

        /**
         * Kept as the text the server sends; nothing here parses it.
         */
        private String publishTime;

        /**
         * The counters are primitive ints, so a missing value reads as 0 rather than null.
         */
        private int readCount;

        private int likeCount;

        private int collectCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseIcon() {
            return courseIcon;
        }

        public void setCourseIcon(String courseIcon) {
            this.courseIcon = courseIcon;
        }

        public String getCourseIntroduce() {
            return courseIntroduce;
        }

        public void setCourseIntroduce(String courseIntroduce) {
            this.courseIntroduce = courseIntroduce;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public int getReadCount() {
            return readCount;
        }

        /**
         * Overwrites the count rather than adding to it, so callers pass the new total.
         */
        public void setReadCount(int readCount) {
            this.readCount = readCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }
    }
}

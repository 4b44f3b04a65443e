/*
 * Carries a list of trial-course entries, each a flat record of display fields filled in through
 * setters and read back through getters. Nothing here checks, converts or copies a value, so each
 * comes out exactly as it went in. Any field never set keeps its default: null for the strings and
 * the list, 0 for the ints.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 体验课列表
 */
public class ExperienceListDataResponse {
    /**
     * Null until setItems is called, so readers must check it before iterating.
     */
    private List<ItemsBean> items;

    /**
     * Returns the stored list itself, so a caller's changes to it show up for every other holder
     * of this object.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private int id;
        private String courseImg;
        /**
         * Epoch milliseconds as a numeric string.
         */
        private String startAt;
        /**
         * Kept as text with no numeric check, so it must be parsed before any arithmetic.
         */
        private String fee;
        private String courseName;
        private String teacherName;
        private String teachingMode;
        /**
         * minAge and maxAge are separate ints, and nothing checks that minAge <= maxAge; both read
         * 0 when never set, which gives a 0 to 0 range.
         */
        private int minAge;
        private int maxAge;
        /**
         * Reads 0 when never set, which looks the same as a real count of 0.
         */
        private int remainNums;
        /**
         * "finish", "going", "wait" or "expire".
         */
        private String courseStatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCourseImg() {
            return courseImg;
        }

        public void setCourseImg(String courseImg) {
            this.courseImg = courseImg;
        }

        public String getStartAt() {
            return startAt;
        }

        public void setStartAt(String startAt) {
            this.startAt = startAt;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeachingMode() {
            return teachingMode;
        }

        public void setTeachingMode(String teachingMode) {
            this.teachingMode = teachingMode;
        }

        public int getMinAge() {
            return minAge;
        }

        public void setMinAge(int minAge) {
            this.minAge = minAge;
        }

        public int getMaxAge() {
            return maxAge;
        }

        public void setMaxAge(int maxAge) {
            this.maxAge = maxAge;
        }

        public int getRemainNums() {
            return remainNums;
        }

        public void setRemainNums(int remainNums) {
            this.remainNums = remainNums;
        }

        public String getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(String courseStatus) {
            this.courseStatus = courseStatus;
        }
    }
}

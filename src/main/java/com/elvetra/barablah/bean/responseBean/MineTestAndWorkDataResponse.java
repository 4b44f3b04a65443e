/*
 * Holds a list of homework or test entries. The outer class carries only the list, and each
 * ItemsBean stores one entry's fields with plain getters and setters.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 我的作业 / 我的测试
 */
public class MineTestAndWorkDataResponse {
    /**
     * Returned and replaced as the same reference; null until setItems is called.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一份作业或试卷
     */
    public static class ItemsBean {
        /**
         * The only numeric field, reading 0 when unset; every other field of ItemsBean is a String
         * that reads null.
         */
        private long id;
        private String name;
        private String teacherName;
        private String className;
        /**
         * Kept as text, so no date parsing or comparison happens here; callers must parse it
         * before comparing dates.
         */
        private String expiryDate;
        /**
         * checkStatus, finishStatus, commentStatus and paperStatus are free strings: no set of
         * allowed values is enforced, so any value passes through unchanged.
         */
        private String checkStatus;
        private String finishStatus;
        /**
         * A String, so any branching on it compares text, and case or spelling differences are not
         * caught here.
         */
        private String type;
        /**
         * Held as a String, so any arithmetic on the limit needs parsing first.
         */
        private String timeLimit;
        private String commentStatus;
        private String paperStatus;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getFinishStatus() {
            return finishStatus;
        }

        public void setFinishStatus(String finishStatus) {
            this.finishStatus = finishStatus;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(String timeLimit) {
            this.timeLimit = timeLimit;
        }

        public String getCommentStatus() {
            return commentStatus;
        }

        public void setCommentStatus(String commentStatus) {
            this.commentStatus = commentStatus;
        }

        public String getPaperStatus() {
            return paperStatus;
        }

        public void setPaperStatus(String paperStatus) {
            this.paperStatus = paperStatus;
        }
    }
}

package com.elvetra.barablah.bean.requestBean;

import java.util.List;

/**
 * One page of teacher comments on the student. Despite its package it is a response body.
 */
public class LessonMycommentResponse {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One comment: the teacher's name and avatar, the campus, the text and its time in milliseconds.
     */
    public static class ItemsBean {
        /**
         * teacher : 王老师
         * imgUrl : http://example.com/a.png
         * campus : 一校区
         * comment : 很好
         * createdAt : 1588291200000
         */

        private String teacher;
        private String imgUrl;
        private String campus;
        private String comment;
        private long createdAt;

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getCampus() {
            return campus;
        }

        public void setCampus(String campus) {
            this.campus = campus;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }
    }
}

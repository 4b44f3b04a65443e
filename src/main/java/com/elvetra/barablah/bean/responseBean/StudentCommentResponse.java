/*
 * Holds a list of student comments, each carrying the commenter's nickname and head icon, a score,
 * a creation time, a course name and the comment text, all as plain strings read and written
 * through getters and setters with no logic.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 学员评价
 */
public class StudentCommentResponse {
    /**
     * Null until setItems is called, so readers must check it before iterating.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一条评价；score 为数字字符串
     */
    public static class ItemsBean {
        private String nickname;
        private String headicon;
        /**
         * Callers that need a number must parse it themselves, and nothing here checks the format,
         * so a null or non-numeric value fails only at that parse.
         */
        private String score;
        /**
         * Also kept as a string; no date type or format is enforced here.
         */
        private String createdAt;
        private String courseName;
        private String comment;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadicon() {
            return headicon;
        }

        public void setHeadicon(String headicon) {
            this.headicon = headicon;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}

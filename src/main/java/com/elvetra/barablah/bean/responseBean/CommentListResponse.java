/*
 * One page of student comments. pageNo tells which page the items belong to, and each item holds a
 * score, the commenter's avatar and nickname, the comment text and a creation time.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 学员评论列表
 */
public class CommentListResponse {
    /**
     * This is an int that reads 0 when the response leaves it unset.
     */
    private int pageNo;
    private List<ItemsBean> items;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * The score is a float, so a value like 4.5 keeps its fraction; an unset score reads 0.0.
         */
        private float score;
        private String headicon;
        private String nickname;
        /**
         * createdAt is a String here, unlike the long milliseconds in LessonMycommentResponse, so
         * show it as given rather than formatting it as a number.
         */
        private String createdAt;
        private String comment;

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getHeadicon() {
            return headicon;
        }

        public void setHeadicon(String headicon) {
            this.headicon = headicon;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}

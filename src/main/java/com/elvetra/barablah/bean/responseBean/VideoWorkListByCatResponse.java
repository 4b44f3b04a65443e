/*
 * Holds a list of student works, each with an id, a title, a subtitle, a cover URL, a student name
 * and a nums count, all kept as strings with plain getters and setters.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 学生作品列表
 */
public class VideoWorkListByCatResponse {
    /**
     * Null until setItems is called, so check it before iterating.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一件学生作品；nums 为点赞数
     */
    public static class ItemsBean {
        /**
         * Kept as a string rather than a number, so two ids match only by string equality.
         */
        private String id;
        private String title;
        private String subTitle;
        private String coverUrl;
        private String studentName;
        /**
         * A count stored as text: to add to it or sort by it, parse it first, and expect that
         * parse to fail on null or non-numeric text.
         */
        private String nums;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }
    }
}

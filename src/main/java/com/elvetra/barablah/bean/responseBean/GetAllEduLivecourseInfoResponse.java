/*
 * Wraps a list of course entries in which every field is a String, including the id and both
 * prices. Values are stored and returned as given, with no parsing or checks. Callers that sort,
 * compare or add up prices must convert the text first.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 直播课程列表
 */
public class GetAllEduLivecourseInfoResponse {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * Unlike the int ids in the sibling list responses, this id is text, so comparing entries
         * needs equals rather than ==.
         */
        private String id;
        private String courseName;
        private String subtitle;
        /**
         * Prices arrive as strings, e.g. "99.00".
         */
        private String price;
        private String gradeName;
        /**
         * gradePrice is text as well, so both prices must be parsed before comparing them:
         * Double.parseDouble("99.00") yields 99.0, null throws NullPointerException and
         * non-numeric text throws NumberFormatException.
         */
        private String gradePrice;
        private String playbill;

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

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getGradePrice() {
            return gradePrice;
        }

        public void setGradePrice(String gradePrice) {
            this.gradePrice = gradePrice;
        }

        public String getPlaybill() {
            return playbill;
        }

        public void setPlaybill(String playbill) {
            this.playbill = playbill;
        }
    }
}

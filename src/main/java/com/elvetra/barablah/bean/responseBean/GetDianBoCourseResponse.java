/*
 * Wraps a list of course entries, each with an int id, display strings and two prices held as
 * doubles, read and written through plain accessors with no conversion.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 点播课程列表
 */
public class GetDianBoCourseResponse {
    /**
     * Null until setItems is called; the getter returns the stored list itself.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private int id;
        private String title;
        private String subtitle;
        private String cover;
        /**
         * Unlike the String prices in the live-course list, these are doubles: a missing value
         * reads 0.0, which looks the same as a price of zero.
         */
        private double price;
        /**
         * gradeName is text while its paired gradePrice is a double; nothing ties the two
         * together, so either can be set without the other.
         */
        private String gradeName;
        private double gradePrice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public double getGradePrice() {
            return gradePrice;
        }

        public void setGradePrice(double gradePrice) {
            this.gradePrice = gradePrice;
        }
    }
}

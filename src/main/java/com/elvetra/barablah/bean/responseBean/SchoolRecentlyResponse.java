/*
 * Holds recent practice courses: a list of ItemsBean entries, each with names, a playbill, a
 * double price and a nested GradePricesBean holding a second price as a String.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 最近练习
 */
public class SchoolRecentlyResponse {
    /**
     * Stored reference; null until set.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一门课程
     */
    public static class ItemsBean {
        private String courseName;
        private String subtitle;
        private String playbill;
        /**
         * A double that reads 0.0 when unset, so a real 0.0 price and a missing one look alike.
         */
        private double price;
        /**
         * Null until set, so getGradePrices() needs a null check before getPrice() is called on
         * it.
         */
        private GradePricesBean gradePrices;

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

        public String getPlaybill() {
            return playbill;
        }

        public void setPlaybill(String playbill) {
            this.playbill = playbill;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public GradePricesBean getGradePrices() {
            return gradePrices;
        }

        public void setGradePrices(GradePricesBean gradePrices) {
            this.gradePrices = gradePrices;
        }

        /**
         * vip 学员价
         */
        public static class GradePricesBean {
            /**
             * A String, unlike the outer double price, so comparing the two needs
             * Double.parseDouble first; for example, "9.9" becomes 9.9.
             */
            private String price;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}

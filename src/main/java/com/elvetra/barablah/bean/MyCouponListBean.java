/*
 * Maps one page of coupons. ErrorBean gives status and message, and data holds the total and this
 * page's items. Missing numbers read as 0 and missing objects as null.
 */
package com.elvetra.barablah.bean;

import java.util.List;

/**
 * One page of the student's coupons plus the total count used to stop paging.
 */
public class MyCouponListBean extends ErrorBean {

    /**
     * Null when the reply carries no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Count across all pages, compared with the number of items loaded so far to decide
         * whether another page exists.
         */
        private int total;
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {
            /**
             * Display name of the coupon.
             */
            private String couponName;
            /**
             * Epoch time in milliseconds.
             */
            private long endDate;
            /**
             * Amount taken off.
             */
            private double price;
            /**
             * Smallest order amount, in yuan, the coupon applies to.
             */
            private int fullDiscounts;

            /**
             * Together with price and fullDiscounts, this fills one coupon row. For example, price
             * 20 with fullDiscounts 100 means 20 off any order of at least 100 yuan.
             */
            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public long getEndDate() {
                return endDate;
            }

            public void setEndDate(long endDate) {
                this.endDate = endDate;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            /**
             * Kept as a whole number, while price is a double, so the threshold has no fractional
             * part.
             */
            public int getFullDiscounts() {
                return fullDiscounts;
            }

            public void setFullDiscounts(int fullDiscounts) {
                this.fullDiscounts = fullDiscounts;
            }
        }
    }
}

/*
 * Holds the coupons usable for an order as a small tree: the class extends ErrorBean and carries
 * one DataBean, which carries the list of ItemsBean coupons. The classes only store and return
 * values.
 */
package com.elvetra.barablah.bean.responseBean;

import com.elvetra.barablah.bean.ErrorBean;
import java.util.List;

/**
 * @because 下单可用优惠券
 */
public class MineCouponsResponse extends ErrorBean {
    /**
     * Null until setData is called, so callers reading getData().getItems() must check both levels
     * for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 可用优惠券列表
     */
    public static class DataBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * 一张优惠券；price 为抵扣金额
         */
        public static class ItemsBean {
            private long id;
            private String couponName;
            /**
             * A double, so amounts such as 0.1 are held only approximately; when unset it reads
             * 0.0.
             */
            private double price;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}

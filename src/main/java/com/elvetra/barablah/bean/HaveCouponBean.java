package com.elvetra.barablah.bean;

/**
 * Whether a coupon is waiting to be collected: data.id is greater than 0 when there is one.
 */
public class HaveCouponBean extends ErrorBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}

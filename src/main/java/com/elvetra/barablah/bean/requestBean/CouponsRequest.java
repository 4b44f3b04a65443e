package com.elvetra.barablah.bean.requestBean;

/**
 * Paged coupon query for an order of the given price.
 */
public class CouponsRequest {

    /**
     * price : 99.0
     * pageNo : 1
     * size : 50
     */

    private double price;
    private int pageNo;
    private int size;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}

/*
 * Paged coupon-list request holding pageNo and size from the constructor.
 */
package com.elvetra.barablah.request_param_bean;

/**
 * description: 我的->优惠券
 */
public class MineCouponsRequest {
    private int pageNo;
    private int size;

    public MineCouponsRequest(int pageNo, int size) {
        this.pageNo = pageNo;
        this.size = size;
    }
}

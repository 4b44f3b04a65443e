package com.elvetra.barablah.bean.responseBean;

/**
 * @because 课程订单（支付宝）
 */
public class AliCourseOrderResponse {
    /**
     * Signed order string handed to the Alipay PayTask as it is.
     */
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}

package com.elvetra.barablah.bean.requestBean;

/**
 * Paged gift-exchange orders, optionally of one status.
 */
public class LessonGiftordersRequest {

    private int pageNo;
    private int size;
    private String orderStatus;

    public LessonGiftordersRequest() {
    }

    /**
     * Page and size only, without a status: orders of every status.
     */
    public LessonGiftordersRequest(int pageNo, int size) {
        this.pageNo = pageNo;
        this.size = size;
    }

    /**
     * orderStatus "wait" for orders being exchanged, "finish" for exchanged ones.
     */
    public LessonGiftordersRequest(int pageNo, int size, String orderStatus) {
        this.pageNo = pageNo;
        this.size = size;
        this.orderStatus = orderStatus;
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

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}

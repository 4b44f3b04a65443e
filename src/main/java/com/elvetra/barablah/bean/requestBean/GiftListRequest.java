package com.elvetra.barablah.bean.requestBean;

/**
 * Paged gift list of one campus, whose id goes as a String.
 */
public class GiftListRequest {

    /**
     * campusId : 1
     * pageNo : 1
     * size : 10
     */

    private String campusId;
    private int pageNo;
    private int size;

    public String getCampusId() {
        return campusId;
    }

    public void setCampusId(String campusId) {
        this.campusId = campusId;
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

package com.elvetra.barablah.bean.requestBean;

/**
 * Paged list of the student's own video works.
 */
public class MineVideoWorkListRequest {

    /**
     * pageNo : 1
     * size : 10
     */

    private int pageNo;
    private int size;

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

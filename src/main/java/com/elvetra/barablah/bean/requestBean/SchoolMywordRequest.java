package com.elvetra.barablah.bean.requestBean;

/**
 * Paged list of recorded words; isKnow selects known or unknown words.
 */
public class SchoolMywordRequest {

    /**
     * isKnow : 0
     * pageNo : 1
     * size : 10
     */

    private int isKnow;
    private int pageNo;
    private int size;

    public int getIsKnow() {
        return isKnow;
    }

    public void setIsKnow(int isKnow) {
        this.isKnow = isKnow;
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

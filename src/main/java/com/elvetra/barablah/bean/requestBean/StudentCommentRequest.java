/*
 * Request body pairing a lecturer id, held as a String, with paging fields. Values are only
 * stored, so an unset id stays null and unset page fields stay 0.
 */
package com.elvetra.barablah.bean.requestBean;

/**
 * Paged comments on the lecturer with this id.
 */
public class StudentCommentRequest {

    /**
     * id : 1
     * pageNo : 1
     * size : 10
     */

    private String id;
    /**
     * This is the same pageNo and size pair that PageInoRequest carries.
     */
    private int pageNo;
    private int size;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

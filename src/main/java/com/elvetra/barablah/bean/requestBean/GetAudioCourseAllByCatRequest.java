package com.elvetra.barablah.bean.requestBean;

/**
 * Paged dubbing-course query for one category, whose id goes as a String.
 */
public class GetAudioCourseAllByCatRequest {

    /**
     * catId : 1
     * pageNo : 1
     * size : 10
     */

    private String catId;
    private int pageNo;
    private int size;

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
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

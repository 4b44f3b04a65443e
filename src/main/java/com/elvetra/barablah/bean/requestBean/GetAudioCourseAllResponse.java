package com.elvetra.barablah.bean.requestBean;

/**
 * Paged query of all dubbing courses, by category id or tag id (both int). Despite its name it is a request body.
 */
public class GetAudioCourseAllResponse {

    /**
     * catId : 1
     * tagId : 1
     * pageNo : 1
     * size : 10
     */

    private int catId;
    private int tagId;
    private int pageNo;
    private int size;

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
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

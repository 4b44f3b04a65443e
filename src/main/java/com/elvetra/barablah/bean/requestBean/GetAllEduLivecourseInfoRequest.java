package com.elvetra.barablah.bean.requestBean;

/**
 * Paged course query, filtered by category ids (a String), tag id or course name when set.
 */
public class GetAllEduLivecourseInfoRequest {

    /**
     * catIds : 7
     * tagId : 1
     * courseName : abc
     * pageNo : 1
     * size : 10
     */

    private String catIds;
    private int tagId;
    private String courseName;
    private int pageNo;
    private int size;

    public String getCatIds() {
        return catIds;
    }

    public void setCatIds(String catIds) {
        this.catIds = catIds;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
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

package com.elvetra.barablah.bean.requestBean;

/**
 * Paged comment list of one course; type names the kind of course, e.g. "playcourse".
 */
public class CommentListRequest {

    /**
     * courseId : 1
     * pageNo : 1
     * size : 10
     * type : playcourse
     */

    private String courseId;
    private int pageNo;
    private int size;
    private String type;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Request body for one page of past lessons of one kind. It only stores values, so any field never
 * set keeps its default: 0 for the page numbers and null for lessonType.
 */
package com.elvetra.barablah.bean.requestBean;

/**
 * Paged lesson history; lessonType "offline" or "online".
 */
public class MyLessonHistoryRequest {

    /**
     * pageNo : 1
     * size : 10
     * lessonType : online
     */

    private int pageNo;
    private int size;
    private String lessonType;

    public int getPageNo() {
        return pageNo;
    }

    /**
     * Nothing checks the range, so a zero or negative page is stored and sent as given.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getLessonType() {
        return lessonType;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }
}

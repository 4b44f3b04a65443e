package com.elvetra.barablah.bean.requestBean;

/**
 * Paged lesson plan list; history false for coming lessons, lessonType "offline" or "online".
 */
public class LessonMylessonRequest {

    /**
     * pageNo : 1
     * size : 10
     * history : false
     * lessonType : online
     */

    private int pageNo;
    private int size;
    private boolean history;
    private String lessonType;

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

    public boolean isHistory() {
        return history;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }

    public String getLessonType() {
        return lessonType;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }
}

/*
 * Holds four request fields with plain getters and setters and no logic of its own. The two int
 * fields are 0 and the two strings null until their setters are called.
 */
package com.elvetra.barablah.request_param_bean;

/**
 * description: 我的->体验课列表
 */
public class MineExperienceListDataRequest {

    private String exceptionType;
    /**
     * pageNo and size are kept exactly as set; nothing here checks their range.
     */
    private int pageNo;
    private int size;
    private String teachMode;

    public String getExceptionType() {
        return exceptionType;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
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

    public String getTeachMode() {
        return teachMode;
    }

    public void setTeachMode(String teachMode) {
        this.teachMode = teachMode;
    }
}

package com.elvetra.barablah.bean.requestBean;

/**
 * Paged student-work list ordered by time or by count, optionally matched by name.
 */
public class MyVideoWorkListRequest {

    /**
     * timeOrder : true
     * numOrder : false
     * pageNo : 1
     * size : 10
     * name : abc
     */

    private boolean timeOrder;
    private boolean numOrder;
    private int pageNo;
    private int size;
    private String name;

    public boolean isTimeOrder() {
        return timeOrder;
    }

    public void setTimeOrder(boolean timeOrder) {
        this.timeOrder = timeOrder;
    }

    public boolean isNumOrder() {
        return numOrder;
    }

    public void setNumOrder(boolean numOrder) {
        this.numOrder = numOrder;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

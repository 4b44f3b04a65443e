package com.elvetra.barablah.bean.requestBean;

/**
 * Homework (or, with test true, test paper) to load by its long id.
 */
public class GetHomeWorkDetailRequest {

    /**
     * id : 1
     * test : false
     */

    private long id;
    private boolean test;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }
}

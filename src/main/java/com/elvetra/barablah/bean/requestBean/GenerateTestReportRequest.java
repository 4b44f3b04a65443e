package com.elvetra.barablah.bean.requestBean;

/**
 * Asks for the report of the test with this id.
 */
public class GenerateTestReportRequest {

    /**
     * id : 1
     */

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}

/*
 * Request body carrying one testingPaperId, kept as a String even though the sample value is
 * numeric.
 */
package com.elvetra.barablah.bean.requestBean;

public class LessonMyreportRequest {

    /**
     * testingPaperId : 5
     */

    private String testingPaperId;

    public String getTestingPaperId() {
        return testingPaperId;
    }

    public void setTestingPaperId(String testingPaperId) {
        this.testingPaperId = testingPaperId;
    }
}

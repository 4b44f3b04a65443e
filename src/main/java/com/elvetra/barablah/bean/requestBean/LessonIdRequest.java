/*
 * Request body carrying one lesson id as a String in the lessionId field.
 */
package com.elvetra.barablah.bean.requestBean;

public class LessonIdRequest {

    /**
     * lessionId : 1
     */

    private String lessionId;

    public String getLessionId() {
        return lessionId;
    }

    public void setLessionId(String lessionId) {
        this.lessionId = lessionId;
    }
}

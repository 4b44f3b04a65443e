package com.elvetra.barablah.bean.requestBean;

/**
 * Body naming the video work by its workId String.
 */
public class WorkIdRequest {

    /**
     * workId : 1
     */

    private String workId;

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }
}

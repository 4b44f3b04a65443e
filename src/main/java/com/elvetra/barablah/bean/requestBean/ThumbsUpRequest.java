/*
 * Request body carrying one work id as a package-private long.
 */
package com.elvetra.barablah.bean.requestBean;

public class ThumbsUpRequest {

    /**
     * workId : 0
     */

    long workId;

    public long getWorkId() {
        return workId;
    }

    public void setWorkId(long workId) {
        this.workId = workId;
    }
}

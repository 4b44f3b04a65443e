/*
 * Request body carrying one int liveLessonId, which defaults to 0 when it is never set.
 */
package com.elvetra.barablah.bean.requestBean;

public class LiveRecordRequest {

    /**
     * liveLessonId : 12
     */

    private int liveLessonId;

    public int getLiveLessonId() {
        return liveLessonId;
    }

    public void setLiveLessonId(int liveLessonId) {
        this.liveLessonId = liveLessonId;
    }
}

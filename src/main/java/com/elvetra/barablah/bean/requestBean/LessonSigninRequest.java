package com.elvetra.barablah.bean.requestBean;

/**
 * Sign-in for one lesson by its int lessonId.
 */
public class LessonSigninRequest {

    /**
     * lessonId : 1
     */

    private int lessonId;

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }
}

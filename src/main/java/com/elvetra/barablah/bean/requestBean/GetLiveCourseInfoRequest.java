package com.elvetra.barablah.bean.requestBean;

/**
 * Live-course lookup for one lesson; type is "classlesson" for class lessons.
 */
public class GetLiveCourseInfoRequest {

    /**
     * lessonId : 1
     * type : classlesson
     */

    private int lessonId;
    private String type;

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

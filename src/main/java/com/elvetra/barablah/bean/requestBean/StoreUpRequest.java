package com.elvetra.barablah.bean.requestBean;

/**
 * Adds a course to the favourites; courseType names its kind, e.g. "audiocourse".
 */
public class StoreUpRequest {

    /**
     * courseId : 1
     * courseType : audiocourse
     */

    private long courseId;
    private String courseType;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }
}

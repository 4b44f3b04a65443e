package com.elvetra.barablah.bean.requestBean;

/**
 * Removes a course from the favourites; here the kind goes as type, not courseType.
 */
public class UnStoreUpRequest {

    /**
     * courseId : 1
     * type : audiocourse
     */

    private long courseId;
    private String type;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

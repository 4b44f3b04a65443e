package com.elvetra.barablah.bean.requestBean;

/**
 * Body naming the dubbing course by its courseId String.
 */
public class GetAudioCourseDetailRequest {

    /**
     * courseId : 1
     */

    private String courseId;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}

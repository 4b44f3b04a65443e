package com.elvetra.barablah.bean.requestBean;

/**
 * Body naming an audio course; duMaterial selects textbook dubbing material.
 */
public class GetSameCatAudiosRequest {

    /**
     * courseId : 1
     * duMaterial : true
     */

    private String courseId;
    private boolean duMaterial;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public boolean isDuMaterial() {
        return duMaterial;
    }

    public void setDuMaterial(boolean duMaterial) {
        this.duMaterial = duMaterial;
    }
}

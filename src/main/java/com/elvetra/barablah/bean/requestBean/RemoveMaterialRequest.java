/*
 * Request body carrying one materialCourseId as a long. It has the same shape as
 * AddMaterialRequest, so either one can be built from the same id.
 */
package com.elvetra.barablah.bean.requestBean;

public class RemoveMaterialRequest {

    /**
     * materialCourseId : 5
     */

    private long materialCourseId;

    public long getMaterialCourseId() {
        return materialCourseId;
    }

    public void setMaterialCourseId(long materialCourseId) {
        this.materialCourseId = materialCourseId;
    }
}

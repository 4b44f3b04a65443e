/*
 * Request body carrying one materialCourseId as a long, the same single field and type that
 * RemoveMaterialRequest uses.
 */
package com.elvetra.barablah.bean.requestBean;

public class AddMaterialRequest {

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

/*
 * Request body holding one int campusId; it has the same shape as CampusIdResuest but is a
 * separate type.
 */
package com.elvetra.barablah.bean.requestBean;

public class ExperienceCampusTeacherRequest {

    /**
     * campusId : 2
     */

    private int campusId;

    public int getCampusId() {
        return campusId;
    }

    public void setCampusId(int campusId) {
        this.campusId = campusId;
    }
}

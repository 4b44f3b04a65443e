/*
 * Request body with one int campusId, the same shape as ExperienceCampusTeacherRequest.
 */
package com.elvetra.barablah.bean.requestBean;

public class CampusIdResuest {

    /**
     * campusId : 6
     */

    private int campusId;

    public int getCampusId() {
        return campusId;
    }

    public void setCampusId(int campusId) {
        this.campusId = campusId;
    }
}

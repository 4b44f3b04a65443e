/*
 * Request body carrying one experienceId as a long, the same id type that ExperienceOrderRequest
 * uses.
 */
package com.elvetra.barablah.bean.requestBean;

public class ExperienceSighInRequest {

    /**
     * experienceId : 4
     */

    private long experienceId;

    public long getExperienceId() {
        return experienceId;
    }

    public void setExperienceId(long experienceId) {
        this.experienceId = experienceId;
    }
}

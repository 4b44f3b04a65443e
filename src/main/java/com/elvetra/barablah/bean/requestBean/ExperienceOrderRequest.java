/*
 * Request body pairing an experience id held as a long with a payment amount.
 */
package com.elvetra.barablah.bean.requestBean;

public class ExperienceOrderRequest {

    /**
     * experienceId : 2
     * pay : 0.01
     */

    private long experienceId;
    /**
     * Held as a double, so a value such as 0.01 is stored as its nearest binary fraction and not
     * as an exact decimal.
     */
    private double pay;

    public long getExperienceId() {
        return experienceId;
    }

    public void setExperienceId(long experienceId) {
        this.experienceId = experienceId;
    }

    public double getPay() {
        return pay;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }
}

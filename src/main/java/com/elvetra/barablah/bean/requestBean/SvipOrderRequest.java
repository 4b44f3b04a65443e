/*
 * Request body for an order, holding a payment amount as a double (0 in the sample) and an svip id
 * as a long.
 */
package com.elvetra.barablah.bean.requestBean;

public class SvipOrderRequest {

    /**
     * pay : 0
     * svipId : 3
     */

    private double pay;
    private long svipId;

    public double getPay() {
        return pay;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }

    public long getSvipId() {
        return svipId;
    }

    public void setSvipId(long svipId) {
        this.svipId = svipId;
    }
}

/*
 * Request body carrying one long sgradeId, which stays 0 until setSgradeId is called.
 */
package com.elvetra.barablah.bean.requestBean;

public class MineSvipProductRequest {

    /**
     * sgradeId : 1
     */

    private long sgradeId;

    public long getSgradeId() {
        return sgradeId;
    }

    public void setSgradeId(long sgradeId) {
        this.sgradeId = sgradeId;
    }
}

/*
 * Request body carrying a single openid string in a package-private field.
 */
package com.elvetra.barablah.bean.requestBean;

public class WXModifyRequest {

    /**
     * openid : openid
     */

    String openid;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}

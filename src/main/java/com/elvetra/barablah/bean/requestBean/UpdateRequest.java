package com.elvetra.barablah.bean.requestBean;

/**
 * Version query for one platform, e.g. type "android".
 */
public class UpdateRequest {

    /**
     * type : android
     */

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

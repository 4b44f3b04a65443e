package com.elvetra.barablah.bean.requestBean;

/**
 * Body with one id, sent as a String.
 */
public class IdRequest {

    /**
     * id : 1
     */

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

package com.elvetra.barablah.bean.requestBean;

/**
 * Body naming the video work by its long id.
 */
public class MineVideoWorkDetailRequest {

    /**
     * id : 1
     */

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}

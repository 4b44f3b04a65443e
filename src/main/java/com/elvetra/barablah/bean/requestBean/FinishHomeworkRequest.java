package com.elvetra.barablah.bean.requestBean;

/**
 * Marks the homework with this id as finished.
 */
public class FinishHomeworkRequest {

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

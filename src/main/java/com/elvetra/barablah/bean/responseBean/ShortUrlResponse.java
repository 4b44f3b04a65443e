/*
 * Extends ErrorBean and nests a DataBean holding one long id, reached as getData().getId().
 */
package com.elvetra.barablah.bean.responseBean;

import com.elvetra.barablah.bean.ErrorBean;

/**
 * @because 短链领取试卷
 */
public class ShortUrlResponse extends ErrorBean {
    /**
     * Null until setData is called, so getData().getId() throws NullPointerException if unset.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 领到的试卷
     */
    public static class DataBean {
        private long id;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}

/*
 * Wraps one int id, and the field is package-private, so code in the same package can reach it
 * without the accessors.
 */
package com.elvetra.barablah.bean.responseBean;

/**
 * @because 点赞相应实体
 */
public class ThumbsUpResponse {
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

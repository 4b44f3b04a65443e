package com.elvetra.barablah.bean.requestBean;

/**
 * Follows (attention true) or unfollows (false) the lecturer with this id.
 */
public class AttentionLecturerRequest {

    /**
     * attention : true
     * id : 1
     */

    private boolean attention;
    private String id;

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

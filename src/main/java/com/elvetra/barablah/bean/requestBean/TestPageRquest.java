/*
 * Request body pairing an int campusId with an int level id.
 */
package com.elvetra.barablah.bean.requestBean;

public class TestPageRquest {

    /**
     * campusId : 6
     * level_id : 2
     */

    private int campusId;
    /**
     * Snake-case name that matches the level_id key, unlike the camel-case campusId beside it.
     */
    private int level_id;

    public int getCampusId() {
        return campusId;
    }

    public void setCampusId(int campusId) {
        this.campusId = campusId;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }
}

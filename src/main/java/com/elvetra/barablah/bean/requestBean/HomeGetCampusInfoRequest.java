/*
 * Request body pairing an int region id with a campus kind id. The kind id is held as a String
 * even though the sample shows a number, so callers pass it as text.
 */
package com.elvetra.barablah.bean.requestBean;

public class HomeGetCampusInfoRequest {

    /**
     * regionId : 2
     * campusKindId : 123
     */

    private String campusKindId;
    private int regionId;

    public String getCampusKindId() {
        return campusKindId;
    }

    public void setCampusKindId(String campusKindId) {
        this.campusKindId = campusKindId;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }
}

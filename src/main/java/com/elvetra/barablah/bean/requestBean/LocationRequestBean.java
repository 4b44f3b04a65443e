/*
 * Request body naming a region by parent code, current code and region name.
 */
package com.elvetra.barablah.bean.requestBean;

public class LocationRequestBean {


    /**
     * parentCode : 0
     * currentCode : xxx
     * regionName : 中国
     */

    private long parentCode;
    /**
     * Held as text while parentCode is a long, so the two codes cannot be compared directly
     * without converting one of them.
     */
    private String currentCode;
    private String regionName;

    public long getParentCode() {
        return parentCode;
    }

    public void setParentCode(long parentCode) {
        this.parentCode = parentCode;
    }

    public String getCurrentCode() {
        return currentCode;
    }

    public void setCurrentCode(String currentCode) {
        this.currentCode = currentCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }


}

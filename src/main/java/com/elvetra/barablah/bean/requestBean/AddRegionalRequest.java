package com.elvetra.barablah.bean.requestBean;

/**
 * Region query: children of parentCode ("100000" for provinces), or a region looked up by its name.
 */
public class AddRegionalRequest {

    /**
     * parentCode : 100000
     * regionName : 北京市
     */

    private String parentCode;
    private String regionName;

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}

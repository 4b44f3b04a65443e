package com.elvetra.barablah.bean.requestBean;

/**
 * Video works of one category, by its int catId and catType.
 */
public class VideoWorkListByCatRequest {

    /**
     * catId : 1
     * catType : audiocourse
     */

    private int catId;
    private String catType;

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getCatType() {
        return catType;
    }

    public void setCatType(String catType) {
        this.catType = catType;
    }
}

/*
 * Holds one gift's details as a mutable bean: four numeric fields (availableScore, score and
 * storeNums as int, id as long) and six text fields, each with a matching getter and setter.
 * Nothing is validated or derived here, and every setter just stores its argument, so callers read
 * back exactly what was set.
 */
package com.elvetra.barablah.bean.responseBean;

public class GiftDetailResponse {
    /**
     * Until set, the int and long fields read as 0 and the String fields as null, so a missing
     * value looks the same as a real zero.
     */
    private int availableScore;
    private long id;
    private int score;
    private int storeNums;
    private String address;
    private String giftDescribe;
    private String giftName;
    private String images;
    private String specDescribe;
    /**
     * unit is kept as free text next to the numeric fields, and nothing here ties it to any of
     * them.
     */
    private String unit;

    public int getAvailableScore() {
        return availableScore;
    }

    public void setAvailableScore(int availableScore) {
        this.availableScore = availableScore;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getStoreNums() {
        return storeNums;
    }

    public void setStoreNums(int storeNums) {
        this.storeNums = storeNums;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGiftDescribe() {
        return giftDescribe;
    }

    public void setGiftDescribe(String giftDescribe) {
        this.giftDescribe = giftDescribe;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getSpecDescribe() {
        return specDescribe;
    }

    public void setSpecDescribe(String specDescribe) {
        this.specDescribe = specDescribe;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}

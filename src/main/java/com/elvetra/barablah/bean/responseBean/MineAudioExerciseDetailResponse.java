/*
 * Holds the details of one exercise: title, subtitle, material, author name, play count, level and
 * a storeup flag, each passed through unchanged.
 */
package com.elvetra.barablah.bean.responseBean;

/**
 * @because 配音练习详情
 */
public class MineAudioExerciseDetailResponse {
    private String title;
    private String subtitle;
    private String material;
    private String authorName;
    /**
     * playNums is a String, so sorting or summing counts needs parsing; compared as text, "9"
     * sorts after "10".
     */
    private String playNums;
    /**
     * level is an int and reads as 0 when absent.
     */
    private int level;
    /**
     * storeup is false unless set, so a missing value looks the same as not stored.
     */
    private boolean storeup;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getPlayNums() {
        return playNums;
    }

    public void setPlayNums(String playNums) {
        this.playNums = playNums;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isStoreup() {
        return storeup;
    }

    public void setStoreup(boolean storeup) {
        this.storeup = storeup;
    }
}

/*
 * Flat holder for one dubbing work's detail: identity, media links, author info, counters, source
 * references and scores, each stored and returned with no logic. Field types are mixed, so ids
 * appear both as String (id, materialCourseId) and as long (catId, sourceId).
 */
package com.elvetra.barablah.bean.responseBean;

/**
 * @because 我的配音作品详情
 */
public class MineVideoWorkDetailResponse {
    /**
     * A String id, unlike the long ids below, so comparing it with them needs a conversion.
     */
    private String id;
    private String title;
    /**
     * A separate title field; nothing here chooses between title and randomTitle.
     */
    private String randomTitle;
    private String coverUrl;
    private String videoUrl;
    private String nickname;
    private String headIcon;
    private String city;
    /**
     * clicks and nums are ints that read 0 when unset, and nothing guards against negative values.
     */
    private int clicks;
    private int nums;
    /**
     * catId and sourceId are primitive longs, so a missing value reads 0, not null.
     */
    private long catId;
    private long sourceId;
    /**
     * Free text; no check ties it to sourceId.
     */
    private String sourceType;
    /**
     * Held as a String even though it names an id, so it stays null when absent.
     */
    private String materialCourseId;
    /**
     * 评分均为数字字符串，未评分为 null
     */
    private String score;
    /**
     * integrity, fluency and accuracy are Strings like score, so showing or averaging them needs
     * parsing, and null must be handled first: Double.parseDouble("85") gives 85.0, but
     * Double.parseDouble(null) throws NullPointerException.
     */
    private String integrity;
    private String fluency;
    private String accuracy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRandomTitle() {
        return randomTitle;
    }

    public void setRandomTitle(String randomTitle) {
        this.randomTitle = randomTitle;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public long getCatId() {
        return catId;
    }

    public void setCatId(long catId) {
        this.catId = catId;
    }

    public long getSourceId() {
        return sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getMaterialCourseId() {
        return materialCourseId;
    }

    public void setMaterialCourseId(String materialCourseId) {
        this.materialCourseId = materialCourseId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getIntegrity() {
        return integrity;
    }

    public void setIntegrity(String integrity) {
        this.integrity = integrity;
    }

    public String getFluency() {
        return fluency;
    }

    public void setFluency(String fluency) {
        this.fluency = fluency;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }
}

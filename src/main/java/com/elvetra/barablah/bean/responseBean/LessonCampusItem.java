/*
 * Describes a single credit-exchange order: order number and status, gift, campus, creation time,
 * quantity and unit, address, score, check number and image path. It is the element type of
 * LessonGiftordersResponse's list, and every accessor stores or returns the value as given.
 */
package com.elvetra.barablah.bean.responseBean;

/**
 * @because 学分兑换记录
 */
public class LessonCampusItem {
    private String orderNo;
    /**
     * "wait", "finish" or another status for cancelled.
     */
    private String orderStatus;
    private String giftName;
    private String campusName;
    /**
     * Epoch milliseconds.
     */
    private long createdAt;
    /**
     * unit is kept apart from nums, so showing a quantity such as 2 together with its unit means
     * joining the two values.
     */
    private String unit;
    /**
     * nums is a primitive int, so an absent count reads as 0.
     */
    private int nums;
    private String address;
    /**
     * score is a String, so arithmetic on it needs parsing first, and parsing fails on null or
     * non-numeric text.
     */
    private String score;
    private String checkNo;
    private String imagePath;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}

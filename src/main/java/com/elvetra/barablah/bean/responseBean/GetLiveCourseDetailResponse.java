/*
 * Holds the detail of one live course: display strings, a lesson count, prices, two flags and a
 * list of scheduled lesson entries. Number-like fields come in mixed types: score, popularity and
 * price are String, gradePrice and svipPrice are double, and lessonNums is int. Each needs its own
 * handling when shown or compared. Each lesson entry records a start in epoch milliseconds and a
 * length in minutes; no end time is stored, so it must be computed from those two.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 直播课程详情
 */
public class GetLiveCourseDetailResponse {
    private String courseName;
    private String subtitle;
    private String playbill;
    private String intro;
    private String courseType;
    private String lecturerId;
    private String lecturerName;
    private String headicon;
    /**
     * Whole-number string, e.g. "5".
     */
    private String score;
    private String popularity;
    /**
     * Nothing checks this count against items.size(), so the two can differ.
     */
    private int lessonNums;
    private String gradeName;
    /**
     * price is a String while gradePrice and svipPrice below are doubles, so comparing them needs
     * Double.parseDouble on price first.
     */
    private String price;
    private double gradePrice;
    private double svipPrice;
    /**
     * Both flags read false when never set.
     */
    private boolean buy;
    private boolean storeup;
    private List<ItemsBean> items;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPlaybill() {
        return playbill;
    }

    public void setPlaybill(String playbill) {
        this.playbill = playbill;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getLecturerId() {
        return lecturerId;
    }

    public void setLecturerId(String lecturerId) {
        this.lecturerId = lecturerId;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public String getHeadicon() {
        return headicon;
    }

    public void setHeadicon(String headicon) {
        this.headicon = headicon;
    }

    /**
     * Returns the raw string; Integer.parseInt("5") gives 5, while an empty or fractional value
     * such as "4.5" throws NumberFormatException, so guard the parse.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public int getLessonNums() {
        return lessonNums;
    }

    public void setLessonNums(int lessonNums) {
        this.lessonNums = lessonNums;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getGradePrice() {
        return gradePrice;
    }

    public void setGradePrice(double gradePrice) {
        this.gradePrice = gradePrice;
    }

    public double getSvipPrice() {
        return svipPrice;
    }

    public void setSvipPrice(double svipPrice) {
        this.svipPrice = svipPrice;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public boolean isStoreup() {
        return storeup;
    }

    public void setStoreup(boolean storeup) {
        this.storeup = storeup;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One live lesson.
     */
    public static class ItemsBean {
        /**
         * Epoch milliseconds.
         */
        private long startTime;
        /**
         * Minutes.
         */
        private int duration;
        /**
         * status and playbackUrl are plain strings with no checks; either is null when never set.
         */
        private String status;
        private String playbackUrl;

        /**
         * The end is startTime + duration * 60_000L, so a 45-minute lesson adds 2,700,000 ms. Keep
         * the L suffix, because in int arithmetic duration * 60000 overflows once duration passes
         * 35,791 minutes.
         */
        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        /**
         * Reads 0 when never set, which makes the computed end equal to the start.
         */
        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPlaybackUrl() {
            return playbackUrl;
        }

        public void setPlaybackUrl(String playbackUrl) {
            this.playbackUrl = playbackUrl;
        }
    }
}

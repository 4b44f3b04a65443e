/*
 * Holds the detail of one textbook: a title, a type, three prices, two course-level flags and a
 * list of lesson entries. The prices come in mixed types: price and gradePrice are doubles, while
 * svipPrice is a String, so code that shows or compares all three has to parse one of them. Each
 * lesson entry carries its own buy and free flags beside the course-level buy flag. The class does
 * not relate these flags, so whoever reads them decides how they combine.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 教材（配音课程）详情
 */
public class GetAudioCourseDetailResponse {
    private String title;
    private String courseType;
    /**
     * As doubles, amounts such as 0.1 are held only approximately; formatting with two decimals
     * shows 0.10, but summing many values can drift by tiny fractions.
     */
    private double price;
    private double gradePrice;
    /**
     * A numeric string; callers parse it as a double.
     */
    private String svipPrice;
    /**
     * Reads false when never set, as does add.
     */
    private boolean buy;
    /**
     * True when the textbook is in "my textbooks".
     */
    private boolean add;
    private List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getGradePrice() {
        return gradePrice;
    }

    public void setGradePrice(double gradePrice) {
        this.gradePrice = gradePrice;
    }

    /**
     * Double.parseDouble("19.9") gives 19.9; null throws NullPointerException and non-numeric text
     * throws NumberFormatException, so guard the parse.
     */
    public String getSvipPrice() {
        return svipPrice;
    }

    public void setSvipPrice(String svipPrice) {
        this.svipPrice = svipPrice;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One lesson video of the textbook.
     */
    public static class ItemsBean {
        private int id;
        private String title;
        private String subtitle;
        private String cover;
        private String videourl;
        private String intro;
        /**
         * Reads 0 when never set.
         */
        private int playNums;
        /**
         * As a float it keeps fractions such as 3.5; it reads 0.0 when never set.
         */
        private float level;
        /**
         * These per-lesson flags are independent of the course-level buy field, and nothing here
         * forbids any combination of buy and free, including both true or both false.
         */
        private boolean buy;
        private boolean free;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public int getPlayNums() {
            return playNums;
        }

        public void setPlayNums(int playNums) {
            this.playNums = playNums;
        }

        public float getLevel() {
            return level;
        }

        public void setLevel(float level) {
            this.level = level;
        }

        public boolean isBuy() {
            return buy;
        }

        public void setBuy(boolean buy) {
            this.buy = buy;
        }

        public boolean isFree() {
            return free;
        }

        public void setFree(boolean free) {
            this.free = free;
        }
    }
}

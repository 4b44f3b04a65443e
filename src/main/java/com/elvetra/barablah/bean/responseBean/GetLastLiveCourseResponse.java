/*
 * Holds the detail of one course: display strings, prices, a rating, lecturer fields, several
 * boolean flags and a list of lesson entries. Two purchase flags sit side by side: isBuy behind
 * getIsBuy/setIsBuy and buy behind isBuy()/setBuy. Each accessor pair touches only its own field,
 * so setting one flag never changes the other. Each lesson entry carries a client-side click flag
 * next to the server fields, so the list also serves as selection state.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 点播课程详情
 */
public class GetLastLiveCourseResponse {
    private String title;
    private String subtitle;
    private String courseType;
    private String gradeName;
    /**
     * Both gradePrice and svipPrice are doubles here, while the textbook detail keeps svipPrice as
     * text, so the two classes cannot be read the same way without converting one side.
     */
    private double gradePrice;
    private double svipPrice;
    /**
     * popularity is text while score is a float, so ordering by popularity needs parsing, but
     * score compares directly.
     */
    private String popularity;
    private float score;
    /**
     * Null when the course has no lecturer.
     */
    private String lecturerId;
    private String lecturerName;
    private String headicon;
    /**
     * Whether the course is bought, read through getIsBuy() for playback and the
     * buy button; the separate buy flag, read through isBuy(), gates commenting.
     */
    private boolean isBuy;
    private boolean buy;
    private boolean comment;
    private boolean storeup;
    private List<ItemsBean> items;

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

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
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

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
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
     * Calling isBuy() here by mistake still compiles but returns the other flag, and the two can
     * disagree, for example isBuy true with buy false.
     */
    public boolean getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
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
     * One lesson of the course.
     */
    public static class ItemsBean {
        /**
         * Lesson ids are Strings here, so compare them with equals.
         */
        private String id;
        private String title;
        private String subtitle;
        /**
         * "video" or an audio type.
         */
        private String type;
        /**
         * Nothing here checks that material suits type; a "video" entry and an audio entry store
         * it the same way.
         */
        private String material;
        /**
         * Reads false when never set, so an entry with the flag missing looks the same as one
         * marked not free.
         */
        private boolean free;
        /**
         * Set on the client to mark the selected lesson; not sent by the server.
         */
        private boolean click;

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

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public boolean isFree() {
            return free;
        }

        public void setFree(boolean free) {
            this.free = free;
        }

        public boolean isClick() {
            return click;
        }

        /**
         * Marks only this entry; nothing here clears the others, so to keep a single selection,
         * set click to false on the rest before setting it true on the new one.
         */
        public void setClick(boolean click) {
            this.click = click;
        }
    }
}

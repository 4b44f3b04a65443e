/*
 * Lists the user's campuses, each with an id, name, remark, address, icon and a per-campus score.
 * The id is a String here, while the campus list in HomeGetCampusInfoResponse uses an int id, so
 * the two entry types are not interchangeable.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 我的校区
 */
public class LessonCampusResponse {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Plain holder with no Parcelable support, unlike the similar campus entry type.
     */
    public static class ItemsBean {
        private String id;
        private String campusName;
        private String remark;
        private String address;
        private String icon;
        /**
         * My credits at this campus; null when none.
         */
        private String score;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCampusName() {
            return campusName;
        }

        public void setCampusName(String campusName) {
            this.campusName = campusName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * Returns the raw string. Guard against null before calling Integer.parseInt(score), which
         * throws NumberFormatException on null.
         */
        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}

/*
 * Holds purchased live courses. The outer list contains ItemsBean entries, and each entry nests a
 * LiveStatusLabelBean whose label carries the live status text. All fields are Strings or nested
 * beans, so nothing is parsed or checked here.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 已购直播课
 */
public class SchoolLivecourseResponse {
    /**
     * Returned as the stored reference; null until setItems runs.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一门直播课；startTime、createdAt 为毫秒时间戳字符串
     */
    public static class ItemsBean {
        /**
         * A String id, unlike the int or long ids in other responses of this package.
         */
        private String id;
        private String courseName;
        private String subtitle;
        private String lecturerName;
        private String playbill;
        /**
         * startTime and createdAt are Strings, so they must be converted to long before comparing
         * or formatting: Long.parseLong("1000") gives 1000, while a null value throws
         * NumberFormatException.
         */
        private String startTime;
        private String createdAt;
        /**
         * A nested object, so getLiveStatusLabel() must be null-checked before calling getLabel().
         */
        private LiveStatusLabelBean liveStatusLabel;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getLecturerName() {
            return lecturerName;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public String getPlaybill() {
            return playbill;
        }

        public void setPlaybill(String playbill) {
            this.playbill = playbill;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public LiveStatusLabelBean getLiveStatusLabel() {
            return liveStatusLabel;
        }

        public void setLiveStatusLabel(LiveStatusLabelBean liveStatusLabel) {
            this.liveStatusLabel = liveStatusLabel;
        }

        /**
         * 直播状态
         */
        public static class LiveStatusLabelBean {
            /**
             * Plain text; no set of allowed labels is enforced.
             */
            private String label;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }
}

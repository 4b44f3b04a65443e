/*
 * Holds recently studied on-demand courses as a list of ItemsBean entries, each storing id, title,
 * subtitle, cover and creation time as Strings.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 最近学习的点播课
 */
public class SchoolPlaycourseResponse {
    /**
     * The same reference comes out as went in; null when never set.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一门点播课；createdAt 为毫秒时间戳字符串
     */
    public static class ItemsBean {
        /**
         * A String id, so comparing ids is text equality, not numeric.
         */
        private String id;
        private String title;
        private String subtitle;
        private String cover;
        /**
         * Text, not a number: sorting by it as strings puts "999" after "1000", so parse with
         * Long.parseLong before comparing.
         */
        private String createdAt;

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }
    }
}

/*
 * Wraps a list of course-category entries, each with an int id, a title, a subtitle, an icon and a
 * colour string, all kept and returned without change.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 直播/点播课程分类
 */
public class GetAllEduLivecourseCatResponse {
    /**
     * Stays null until setItems runs; getItems gives out the stored list, so a caller's edits
     * change this object's contents.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private int id;
        private String title;
        private String subtitle;
        private String icon;
        /**
         * Background colour as "#RRGGBB".
         */
        private String rdbcolor;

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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * No format check happens here, so the reader splits the value itself: "#3366CC" gives red
         * 51, green 102, blue 204.
         */
        public String getRdbcolor() {
            return rdbcolor;
        }

        public void setRdbcolor(String rdbcolor) {
            this.rdbcolor = rdbcolor;
        }
    }
}

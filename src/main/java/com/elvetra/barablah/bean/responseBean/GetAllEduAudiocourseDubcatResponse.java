/*
 * Wraps a list of category entries, each with an int id, a name, a subtitle, an icon and a colour
 * string, all held and returned unchanged by plain accessors.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 配音课程全部分类
 */
public class GetAllEduAudiocourseDubcatResponse {
    /**
     * Null until setItems runs; getItems returns the stored reference, so edits made through it
     * show in this object.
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
        private String name;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
         * Returns the raw text with no format check, so the reader splits the hex pairs itself:
         * "#FF8800" gives red 255, green 136, blue 0.
         */
        public String getRdbcolor() {
            return rdbcolor;
        }

        public void setRdbcolor(String rdbcolor) {
            this.rdbcolor = rdbcolor;
        }
    }
}

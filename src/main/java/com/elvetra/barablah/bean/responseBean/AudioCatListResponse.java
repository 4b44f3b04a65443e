/*
 * Response holding one list of dubbing categories, each with an int id, a display name and an icon
 * string. The items list stays null until setItems runs.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 配音分类列表
 */
public class AudioCatListResponse {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * The id is an int, while several request bodies here send ids as Strings, so it may need
         * converting when passed on.
         */
        private int id;
        private String name;
        private String icon;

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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}

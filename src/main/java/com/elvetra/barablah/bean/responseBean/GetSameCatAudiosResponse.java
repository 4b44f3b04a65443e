/*
 * Wraps a list of entries with an int id, a title and a cover, the same shape as the by-category
 * textbook list. It is a separate class, so changing one does not change the other.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 同类配音
 */
public class GetSameCatAudiosResponse {
    /**
     * Null until setItems runs; getItems returns it uncopied.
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
        private String cover;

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}

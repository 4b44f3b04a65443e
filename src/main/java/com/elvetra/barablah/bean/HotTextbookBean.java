/*
 * Maps one page of popular textbooks. ErrorBean gives status and message, and data.items lists
 * each book by id, title and cover.
 */
package com.elvetra.barablah.bean;

import java.util.List;

/**
 * One page of popular textbooks for dubbing.
 */
public class HotTextbookBean extends ErrorBean {

    /**
     * Null when the reply carries no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {
            /**
             * Numeric key of the textbook; it stays 0 if missing from the reply.
             */
            private int id;
            private String title;
            /**
             * Cover value exactly as the server sends it.
             */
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
}

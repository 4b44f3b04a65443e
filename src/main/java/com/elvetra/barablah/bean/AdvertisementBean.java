package com.elvetra.barablah.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Advertising content of one position (banner, news, shop, school application); the items come
 * in the order they are shown.
 */
public class AdvertisementBean extends ErrorBean {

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

        /**
         * One advertisement. Serializable because the whole item is passed to the detail screen
         * as an intent extra.
         */
        public static class ItemsBean implements Serializable {
            private String title;
            private String picture;
            /**
             * HTML text of the advertisement.
             */
            private String adContent;
            /**
             * Epoch time in milliseconds.
             */
            private long updatedAt;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getAdContent() {
                return adContent;
            }

            public void setAdContent(String adContent) {
                this.adContent = adContent;
            }

            public long getUpdatedAt() {
                return updatedAt;
            }

            public void setUpdatedAt(long updatedAt) {
                this.updatedAt = updatedAt;
            }
        }
    }
}

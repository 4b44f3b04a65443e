/*
 * Holds a list of gift entries, each with an id, a name, an image value and a credit cost, all
 * kept as strings. The outer getter and setter pass the list reference through unchanged, and
 * items stays null until it is set.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 学分商城礼品列表
 */
public class GiftListResponse {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String id;
        private String giftName;
        private String images;
        /**
         * score is a String, so comparing it with a balance needs parsing first, and
         * Integer.parseInt throws on null or non-numeric text.
         */
        private String score;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}

/*
 * Wraps a ranked list of work entries: headicon, studentName, nums and createdAt come as strings,
 * and two ints are filled in on the client. Accessors store and return values unchanged.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 配音作品排行
 */
public class GetStudentWorksByAudioIdResponse {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String headicon;
        private String studentName;
        /**
         * Held as text, so ordering entries by it needs Integer.parseInt, because string order
         * puts "10" before "9".
         */
        private String nums;
        /**
         * An unparsed string; its format is whatever was set.
         */
        private String createdAt;
        /**
         * index and rankImg are set by the ranking adapter, not by the server.
         */
        private int index;
        /**
         * Like index, this reads 0 until set, so entries shown before the adapter assigns them
         * carry 0 in both.
         */
        private int rankImg;

        public String getHeadicon() {
            return headicon;
        }

        public void setHeadicon(String headicon) {
            this.headicon = headicon;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getRankImg() {
            return rankImg;
        }

        public void setRankImg(int rankImg) {
            this.rankImg = rankImg;
        }
    }
}

/*
 * Holds the source material address and a list of sentences, each with float start and end times,
 * a remark, a word list, and the extra fields sentence and seted. Each word in a sentence carries
 * its text and an isTransfer flag.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 配音分句
 */
public class MineAudioExerciseSectionResponse {
    /**
     * 原视频地址
     */
    private String material;
    private List<ItemsBean> items;

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一句配音；时间单位为秒。sentence 与 seted 由页面填写
     */
    public static class ItemsBean {
        /**
         * A sentence lasts endtime - starttime, for example 3.5 - 1.25 = 2.25 s, and a player that
         * seeks in milliseconds needs (long) (starttime * 1000), here 1250.
         */
        private float starttime;
        private float endtime;
        private String remark;
        /**
         * contentList may be null or empty, so iterate only after a null check.
         */
        private List<ContentListBean> contentList;
        private String sentence;
        /**
         * seted defaults to false, so a sentence starts unset unless the incoming data or a setter
         * changes it.
         */
        private boolean seted;

        public float getStarttime() {
            return starttime;
        }

        public void setStarttime(float starttime) {
            this.starttime = starttime;
        }

        public float getEndtime() {
            return endtime;
        }

        public void setEndtime(float endtime) {
            this.endtime = endtime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<ContentListBean> getContentList() {
            return contentList;
        }

        public void setContentList(List<ContentListBean> contentList) {
            this.contentList = contentList;
        }

        public String getSentence() {
            return sentence;
        }

        public void setSentence(String sentence) {
            this.sentence = sentence;
        }

        public boolean isSeted() {
            return seted;
        }

        public void setSeted(boolean seted) {
            this.seted = seted;
        }

        /**
         * 句中的一个单词；isTransfer 为可点击翻译
         */
        public static class ContentListBean {
            private String word;
            private boolean isTransfer;

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }

            /**
             * The getter is named isIsTransfer while the field is isTransfer, and callers must use
             * that exact method name.
             */
            public boolean isIsTransfer() {
                return isTransfer;
            }

            public void setIsTransfer(boolean isTransfer) {
                this.isTransfer = isTransfer;
            }
        }
    }
}

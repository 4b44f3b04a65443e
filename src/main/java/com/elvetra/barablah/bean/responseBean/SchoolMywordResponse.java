/*
 * Holds vocabulary words. Each ItemsBean carries an id and a word, plus an expand flag and an
 * EnglishWordInfo detail that stay unset until something calls their setters.
 */
package com.elvetra.barablah.bean.responseBean;

import com.elvetra.barablah.activity.mine.xuetangInfo.EnglishWordInfo;
import java.util.List;

/**
 * @because 生词本
 */
public class SchoolMywordResponse {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一个单词；isexpend 与 detail 由页面查词后填写
     */
    public static class ItemsBean {
        /**
         * An int id, 0 when unset.
         */
        private int id;
        private String word;
        /**
         * A primitive boolean, false until setIsexpend(true) is called; its getter is named
         * isIsexpend.
         */
        private boolean isexpend;
        /**
         * Null until setDetail runs, so readers must null-check it before use.
         */
        private EnglishWordInfo detail;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public boolean isIsexpend() {
            return isexpend;
        }

        public void setIsexpend(boolean isexpend) {
            this.isexpend = isexpend;
        }

        public EnglishWordInfo getDetail() {
            return detail;
        }

        public void setDetail(EnglishWordInfo detail) {
            this.detail = detail;
        }
    }
}

/*
 * Wraps a list of test papers inside a data object, each paper a name and a short link URL, both
 * strings; as a subclass of ErrorBean, its inherited fields sit beside data.
 */
package com.elvetra.barablah.bean.responseBean;

import com.elvetra.barablah.bean.ErrorBean;
import java.util.List;

/**
 * @because 测试试卷
 */
public class TestPageResponse extends ErrorBean {
    /**
     * Null until setData runs, and the items list inside is null until its own setter runs, so
     * reaching a paper takes two null checks.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 试卷列表
     */
    public static class DataBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * 一份试卷；shortlinkurl 用来领取试卷
         */
        public static class ItemsBean {
            private String paperName;
            /**
             * A plain string; nothing here checks that it is a well-formed URL.
             */
            private String shortlinkurl;

            public String getPaperName() {
                return paperName;
            }

            public void setPaperName(String paperName) {
                this.paperName = paperName;
            }

            public String getShortlinkurl() {
                return shortlinkurl;
            }

            public void setShortlinkurl(String shortlinkurl) {
                this.shortlinkurl = shortlinkurl;
            }
        }
    }
}

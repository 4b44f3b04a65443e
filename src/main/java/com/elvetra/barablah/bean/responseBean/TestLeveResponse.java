/*
 * Wraps a list of test levels, each an integer id and a level name, inside a data object; as a
 * subclass of ErrorBean, the fields it inherits sit beside data.
 */
package com.elvetra.barablah.bean.responseBean;

import com.elvetra.barablah.bean.ErrorBean;
import java.util.List;

/**
 * @because 测试级别
 */
public class TestLeveResponse extends ErrorBean {
    /**
     * Null until setData is called, and its items list is null until its own setter runs, so
     * getData().getItems() needs a null check at both steps.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 级别列表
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
         * 一个级别
         */
        public static class ItemsBean {
            /**
             * Defaults to 0 when never set.
             */
            private int id;
            private String levelName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLevelName() {
                return levelName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }
        }
    }
}

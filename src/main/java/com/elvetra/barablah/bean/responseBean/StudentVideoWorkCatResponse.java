/*
 * Holds the list of categories for student works, each an integer id paired with a name, with
 * plain getters and setters and no logic.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 学生作品分类
 */
public class StudentVideoWorkCatResponse {
    /**
     * Null until setItems is called.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一个分类
     */
    public static class ItemsBean {
        /**
         * Defaults to 0 when never set.
         */
        private int id;
        private String name;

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
    }
}

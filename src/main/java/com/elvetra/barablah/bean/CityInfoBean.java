/*
 * Maps the city lookup reply. ErrorBean gives status and message, and data.items lists each city
 * as an id and a name.
 */
package com.elvetra.barablah.bean;

import java.util.List;

/**
 * Cities returned for the student's location.
 */
public class CityInfoBean extends ErrorBean {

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
             * The numeric key of the city; name is the text shown for it.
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
}

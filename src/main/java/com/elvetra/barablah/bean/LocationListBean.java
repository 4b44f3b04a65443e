/*
 * Maps the flat region list. Each item here keeps only its grade field, so Gson skips any other
 * keys the server sends.
 */
package com.elvetra.barablah.bean;

import java.util.List;

/**
 * All regions in one flat list; grade 1, 2 and 3 mark provinces, cities and areas.
 */
public class LocationListBean extends ErrorBean {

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
             * An item whose grade is missing reads 0, which matches none of the three levels.
             */
            private int grade;

            public int getGrade() {
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }
        }
    }
}

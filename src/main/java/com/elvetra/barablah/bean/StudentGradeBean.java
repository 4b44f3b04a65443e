/*
 * Holds the student's grade reply: getData().getItems() gives a list of grades, each with an int
 * id, a name and a discount rate. Reading index 0 throws IndexOutOfBoundsException on an empty
 * list, so check that data and items are non-null and the list has a row first.
 */
package com.elvetra.barablah.bean;

import java.util.List;

/**
 * The student's grade; the first item is the current one.
 */
public class StudentGradeBean extends ErrorBean {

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
             * An int, so an unset grade reads as 0.
             */
            private int gradeId;
            private String gradeName;
            /**
             * Price rate of the grade in percent, e.g. 85 for 85 %.
             */
            private double discount;

            public int getGradeId() {
                return gradeId;
            }

            public void setGradeId(int gradeId) {
                this.gradeId = gradeId;
            }

            public String getGradeName() {
                return gradeName;
            }

            public void setGradeName(String gradeName) {
                this.gradeName = gradeName;
            }

            /**
             * Being a percent, the rate must be divided by 100 before use: 85 applied to 200 gives
             * 200 * 85 / 100 = 170.
             */
            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }
        }
    }
}

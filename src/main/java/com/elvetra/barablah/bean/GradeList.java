/*
 * Maps a bare list of grades. It does not extend ErrorBean, so it carries no status or message.
 */
package com.elvetra.barablah.bean;

import java.util.List;

/**
 * Grades the student can choose from.
 */
public class GradeList {
    private List<Items> items;

    public List<Items> getItems() {
        return items;
    }

    public void setItems(List<Items> items) {
        this.items = items;
    }

    public static class Items {
        /**
         * Numeric key of the grade; gradeName is its display text.
         */
        private int id;
        private String gradeName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }
    }
}

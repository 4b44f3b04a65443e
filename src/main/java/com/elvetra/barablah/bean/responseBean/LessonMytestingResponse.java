/*
 * Lists campuses, each with a name, an icon and its own list of test papers, where every paper has
 * an int id, a name and an end time. Walking the data means calling response.getItems() and then
 * item.getTests(), and either list may be null.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 测评校区及试卷
 */
public class LessonMytestingResponse {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一个校区及其试卷
     */
    public static class ItemsBean {
        private String campusName;
        private String icon;
        private List<TestingItem> tests;

        public String getCampusName() {
            return campusName;
        }

        public void setCampusName(String campusName) {
            this.campusName = campusName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public List<TestingItem> getTests() {
            return tests;
        }

        public void setTests(List<TestingItem> tests) {
            this.tests = tests;
        }

        /**
         * 一份试卷；endTime 为毫秒时间戳，未交卷为 null
         */
        public static class TestingItem {
            /**
             * An absent id reads as 0.
             */
            private int id;
            private String paperName;
            /**
             * The boxed Long lets a missing end time stay null instead of 0. Unboxing it, as in
             * long t = getEndTime(), throws NullPointerException when it is null, so check first.
             */
            private Long endTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPaperName() {
                return paperName;
            }

            public void setPaperName(String paperName) {
                this.paperName = paperName;
            }

            public Long getEndTime() {
                return endTime;
            }

            public void setEndTime(Long endTime) {
                this.endTime = endTime;
            }
        }
    }
}

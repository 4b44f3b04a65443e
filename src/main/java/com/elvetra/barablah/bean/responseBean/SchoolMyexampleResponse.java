/*
 * Holds check-in calendar days. Each SchoolMyexampleItem stores a signed-in flag, a time string
 * and a list of WorkData entries, each with a title and a link.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 打卡日历
 */
public class SchoolMyexampleResponse {
    /**
     * The same reference is returned as stored; null when never set.
     */
    private List<SchoolMyexampleItem> items;

    public List<SchoolMyexampleItem> getItems() {
        return items;
    }

    public void setItems(List<SchoolMyexampleItem> items) {
        this.items = items;
    }

    /**
     * 当月的一天，下标 0 为 1 号
     */
    public static class SchoolMyexampleItem {
        /**
         * A primitive boolean, false when unset.
         */
        private boolean signin;
        /**
         * A String, so no date parsing is done here.
         */
        private String time;
        /**
         * Null when never set, so a for-each over it throws NullPointerException unless checked.
         */
        private List<WorkData> workDataList;

        public boolean isSignin() {
            return signin;
        }

        public void setSignin(boolean signin) {
            this.signin = signin;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<WorkData> getWorkDataList() {
            return workDataList;
        }

        public void setWorkDataList(List<WorkData> workDataList) {
            this.workDataList = workDataList;
        }

        /**
         * 当天的打卡作品
         */
        public static class WorkData {
            private String title;
            /**
             * Stored as given, with no URL validation.
             */
            private String linkUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }
        }
    }
}

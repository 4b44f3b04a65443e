/*
 * Maps the list of feedback types. Status and message come from ErrorBean, and each item pairs a
 * numeric id with a display name.
 */
package com.elvetra.barablah.bean;

import java.util.List;

/**
 * Feedback types the user picks from before sending a feedback.
 */
public class FeedbackTypeBean extends ErrorBean {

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
             * Numeric key of the type; it stays 0 when the reply omits it.
             */
            private int id;
            /**
             * Label shown to the user for this type.
             */
            private String feedbackTypeName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getFeedbackTypeName() {
                return feedbackTypeName;
            }

            public void setFeedbackTypeName(String feedbackTypeName) {
                this.feedbackTypeName = feedbackTypeName;
            }
        }
    }
}

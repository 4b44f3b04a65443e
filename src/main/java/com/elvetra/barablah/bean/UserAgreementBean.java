/*
 * Wraps the agreement reply; the text is reached as getData().getContent(), and either step is
 * null until set.
 */
package com.elvetra.barablah.bean;

/**
 * Registration and service agreement; data.content is HTML.
 */
public class UserAgreementBean extends ErrorBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Markup, so show it through an HTML-aware view.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}

/*
 * Plain holder that Gson fills from a word lookup: the outer object wraps one basic part, whose
 * phonetic and explanations are read through getters. getBasic returns null when the response has
 * no basic part.
 */
package com.elvetra.barablah.activity.mine.xuetangInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Dictionary look-up result of one word: the UK phonetic and the explanations.
 */
public class EnglishWordInfo {

    private BasicBean basic;

    public BasicBean getBasic() {
        return basic;
    }

    public void setBasic(BasicBean basic) {
        this.basic = basic;
    }

    public static class BasicBean {
        /**
         * The JSON key contains a hyphen, which a Java name can't hold, so this annotation maps it
         * onto the field.
         */
        @SerializedName("uk-phonetic")
        private String ukphonetic;
        private List<String> explains;

        public String getUkphonetic() {
            return ukphonetic;
        }

        public void setUkphonetic(String ukphonetic) {
            this.ukphonetic = ukphonetic;
        }

        public List<String> getExplains() {
            return explains;
        }

        public void setExplains(List<String> explains) {
            this.explains = explains;
        }
    }
}

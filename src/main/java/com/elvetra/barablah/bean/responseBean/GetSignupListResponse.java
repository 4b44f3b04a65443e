/*
 * Wraps a list of student entries, each with a nickname, an int age and a mobile number string,
 * stored and returned unchanged.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 班级学员列表
 */
public class GetSignupListResponse {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String nickname;
        /**
         * Reads 0 when never set, which looks the same as an age of 0.
         */
        private int age;
        /**
         * As a String it keeps a leading 0 or '+', which an int or long would drop.
         */
        private String mobileNo;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }
    }
}

/*
 * Maps the summary shown on the tabs. ErrorBean gives status and message, and data holds identity
 * fields and counters. Numbers missing from the reply read 0.
 */
package com.elvetra.barablah.bean;

/**
 * Summary of the student shown on the home and profile tabs.
 */
public class PersonalInformationBean extends ErrorBean {

    /**
     * Null when the reply carries no data object, so callers must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String headicon;
        private String nickname;
        private String studentNo;
        /**
         * Full phone number; the profile tab masks its middle digits.
         */
        private String mobileNo;
        /**
         * Given by the server as a whole number and not worked out from a birthday here.
         */
        private int age;
        /**
         * Grade name as text. It may be null when the reply omits it.
         */
        private String gradeName;
        /**
         * Number of unused coupons.
         */
        private int unusedNum;
        /**
         * Credit balance.
         */
        private int score;

        public String getHeadicon() {
            return headicon;
        }

        public void setHeadicon(String headicon) {
            this.headicon = headicon;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public int getUnusedNum() {
            return unusedNum;
        }

        public void setUnusedNum(int unusedNum) {
            this.unusedNum = unusedNum;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}

/*
 * Maps the profile reply. ErrorBean gives status and message, and data holds every editable field.
 * Primitive fields absent from the reply read as 0 or false, so an absent value cannot be told
 * from a real zero.
 */
package com.elvetra.barablah.bean;

/**
 * The student's profile as shown and edited on the settings screen.
 */
public class PersonalAccountInformationBean extends ErrorBean {

    /**
     * Null when the reply carries no data object, so callers must check it before reading any
     * field.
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
        /**
         * Display name. It is null when the reply omits it, so a caller showing it must allow for
         * null.
         */
        private String nickname;
        /**
         * Masked phone number for display.
         */
        private String mobileNo;
        /**
         * Full phone number.
         */
        private String unCodeMobileNo;
        /**
         * English name and student number are separate texts and may be null on their own.
         */
        private String englishName;
        private String studentNo;
        /**
         * Whether a WeChat account is bound.
         */
        private boolean bind;
        /**
         * Epoch time in milliseconds.
         */
        private long birthday;
        /**
         * The membership text exactly as sent.
         */
        private String vipinfo;
        /**
         * "male" or "female".
         */
        private String gender;
        /**
         * The text and the numeric key of the same region. They arrive together, and a missing
         * areaId reads 0.
         */
        private String areaName;
        private int areaId;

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

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getUnCodeMobileNo() {
            return unCodeMobileNo;
        }

        public void setUnCodeMobileNo(String unCodeMobileNo) {
            this.unCodeMobileNo = unCodeMobileNo;
        }

        public String getEnglishName() {
            return englishName;
        }

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

        public boolean isBind() {
            return bind;
        }

        public void setBind(boolean bind) {
            this.bind = bind;
        }

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public String getVipinfo() {
            return vipinfo;
        }

        public void setVipinfo(String vipinfo) {
            this.vipinfo = vipinfo;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }
    }
}

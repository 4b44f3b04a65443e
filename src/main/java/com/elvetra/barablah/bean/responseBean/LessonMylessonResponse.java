/*
 * Lists scheduled lessons, each with ids, course and subject names, teacher, start time, duration,
 * type, status, teaching mode, live room id and a sign-in flag. Every value passes through its
 * getter and setter unchanged, with no conversion or validation.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 我的课表
 */
public class LessonMylessonResponse {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一节课；lessonTime 为毫秒时间戳字符串
     */
    public static class ItemsBean {
        private int id;
        /**
         * id is an int but classId is a long, so passing classId to an int parameter needs an
         * explicit cast, which truncates values above 2147483647.
         */
        private long classId;
        private String courseName;
        private String lessonSubject;
        private String teacher;
        /**
         * lessonTime arrives as a String, so date math needs Long.parseLong first: "1700000000000"
         * parses to 1700000000000L, and a null or non-digit value throws.
         */
        private String lessonTime;
        private int lessonDuration;
        private String lessonType;
        private String lessonStatus;
        private String teachingMode;
        /**
         * liveRoomId is an int, so an absent room reads as 0, the same as a room numbered 0.
         */
        private int liveRoomId;
        /**
         * signin defaults to false when never set, so a missing value looks the same as not signed
         * in.
         */
        private boolean signin;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getClassId() {
            return classId;
        }

        public void setClassId(long classId) {
            this.classId = classId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getLessonSubject() {
            return lessonSubject;
        }

        public void setLessonSubject(String lessonSubject) {
            this.lessonSubject = lessonSubject;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getLessonTime() {
            return lessonTime;
        }

        public void setLessonTime(String lessonTime) {
            this.lessonTime = lessonTime;
        }

        public int getLessonDuration() {
            return lessonDuration;
        }

        public void setLessonDuration(int lessonDuration) {
            this.lessonDuration = lessonDuration;
        }

        public String getLessonType() {
            return lessonType;
        }

        public void setLessonType(String lessonType) {
            this.lessonType = lessonType;
        }

        public String getLessonStatus() {
            return lessonStatus;
        }

        public void setLessonStatus(String lessonStatus) {
            this.lessonStatus = lessonStatus;
        }

        public String getTeachingMode() {
            return teachingMode;
        }

        public void setTeachingMode(String teachingMode) {
            this.teachingMode = teachingMode;
        }

        public int getLiveRoomId() {
            return liveRoomId;
        }

        public void setLiveRoomId(int liveRoomId) {
            this.liveRoomId = liveRoomId;
        }

        public boolean isSignin() {
            return signin;
        }

        public void setSignin(boolean signin) {
            this.signin = signin;
        }
    }
}

/*
 * Holds a list of past lessons, each ItemsBean storing course, subject, teacher, time, status and
 * playback as Strings with no conversion.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 历史课程
 */
public class MyLessonHistoryResponse {
    /**
     * The same list reference goes in and out; null when never set.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一节已上的课；lessonTime 为毫秒时间戳字符串
     */
    public static class ItemsBean {
        private String courseName;
        private String lessonSubject;
        private String teacher;
        /**
         * A String, so sorting lessons by it as text gives the wrong order when lengths differ:
         * "999" sorts after "1000". Parse it to a long first.
         */
        private String lessonTime;
        /**
         * Free-text status; nothing restricts its values.
         */
        private String lessonStatus;
        /**
         * A String that reads null when unset; nothing here checks whether it is present.
         */
        private String playback;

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

        public String getLessonStatus() {
            return lessonStatus;
        }

        public void setLessonStatus(String lessonStatus) {
            this.lessonStatus = lessonStatus;
        }

        public String getPlayback() {
            return playback;
        }

        public void setPlayback(String playback) {
            this.playback = playback;
        }
    }
}

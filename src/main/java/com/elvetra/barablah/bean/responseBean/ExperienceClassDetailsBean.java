/*
 * Details of one trial class, held in the data object. It holds the course name and image,
 * classroom address, age bounds, start time and length, teacher, teaching mode, consultant and
 * contact, fee, an int remainNums, detail text and a buy flag. The bean only stores values, so any
 * derived figure, such as the class end time, must be worked out by the caller.
 */
package com.elvetra.barablah.bean.responseBean;

import com.elvetra.barablah.bean.ErrorBean;

/**
 * Returned bare by getExperienceClassDetailsData; code and message come from ErrorBean.
 *
 * @because 体验课详情
 */
public class ExperienceClassDetailsBean extends ErrorBean {
    /**
     * data stays null until it is set, so check it before reading any of its fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String courseName;
        private String courseImg;
        private String classroomAddress;
        /**
         * minAge and maxAge are stored independently, and nothing here enforces that minAge is not
         * above maxAge.
         */
        private int minAge;
        private int maxAge;
        /**
         * Start time in epoch milliseconds.
         */
        private long startAt;
        /**
         * Length in minutes.
         */
        private int timeLength;
        private String teacherName;
        private String teachingMode;
        private String consultantName;
        private String contact;
        /**
         * The fee is a double, so a value like 99.9 may not be exact in binary; format it for
         * display rather than comparing it for equality.
         */
        private double fee;
        private int remainNums;
        private String courseDetail;
        /**
         * This is a primitive boolean, so it reads false when unset; its getter uses the isX form,
         * isBuy.
         */
        private boolean buy;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseImg() {
            return courseImg;
        }

        public void setCourseImg(String courseImg) {
            this.courseImg = courseImg;
        }

        public String getClassroomAddress() {
            return classroomAddress;
        }

        public void setClassroomAddress(String classroomAddress) {
            this.classroomAddress = classroomAddress;
        }

        public int getMinAge() {
            return minAge;
        }

        public void setMinAge(int minAge) {
            this.minAge = minAge;
        }

        public int getMaxAge() {
            return maxAge;
        }

        public void setMaxAge(int maxAge) {
            this.maxAge = maxAge;
        }

        public long getStartAt() {
            return startAt;
        }

        public void setStartAt(long startAt) {
            this.startAt = startAt;
        }

        /**
         * To get the end time, add timeLength * 60000 to startAt; for example, a 45-minute class
         * starting at 1588291200000 ends at 1588293900000.
         */
        public int getTimeLength() {
            return timeLength;
        }

        public void setTimeLength(int timeLength) {
            this.timeLength = timeLength;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeachingMode() {
            return teachingMode;
        }

        public void setTeachingMode(String teachingMode) {
            this.teachingMode = teachingMode;
        }

        public String getConsultantName() {
            return consultantName;
        }

        public void setConsultantName(String consultantName) {
            this.consultantName = consultantName;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public int getRemainNums() {
            return remainNums;
        }

        public void setRemainNums(int remainNums) {
            this.remainNums = remainNums;
        }

        public String getCourseDetail() {
            return courseDetail;
        }

        public void setCourseDetail(String courseDetail) {
            this.courseDetail = courseDetail;
        }

        public boolean isBuy() {
            return buy;
        }

        public void setBuy(boolean buy) {
            this.buy = buy;
        }
    }
}

/*
 * Holds one page of experience classes: it extends ErrorBean and nests a DataBean, which pairs a
 * total count with the list of ItemsBean classes on that page. Every member just stores a value.
 * Nothing checks ranges or links fields together, so any consistency, such as start before end, is
 * left to whoever fills the objects.
 */
package com.elvetra.barablah.bean.responseBean;

import com.elvetra.barablah.bean.ErrorBean;
import java.util.List;

/**
 * @because 我的体验课
 */
public class MineExperienceClassBean extends ErrorBean {
    /**
     * Null until setData is called, so the nested getters can't be chained without a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 一页体验课
     */
    public static class DataBean {
        /**
         * Kept apart from items and never compared with it, so it need not equal items.size(); for
         * example, a total of 25 can sit beside a page of 10 items. When unset it is 0.
         */
        private int total;
        /**
         * The getter returns the stored list as is, not a copy; it is null if never set.
         */
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * 一节体验课；startAt、endAt 为毫秒时间戳
         */
        public static class ItemsBean {
            private int id;
            private String courseName;
            private String teacherName;
            private String campusName;
            /**
             * An int, so a fee cannot carry fractions; when unset it reads 0.
             */
            private int fee;
            /**
             * minAge and maxAge are separate ints, with no check that minAge is at most maxAge.
             */
            private int minAge;
            private int maxAge;
            /**
             * startAt and endAt are longs, wide enough for millisecond values; an unset field
             * reads 0, which cannot be told apart from a real zero.
             */
            private long startAt;
            private long endAt;
            private String teachingMode;
            private String courseStatus;
            /**
             * A primitive long, so an absent room id reads 0 rather than null.
             */
            private long liveRoomId;
            /**
             * Unlike liveRoomId, this reads null when unset.
             */
            private String onlineUrl;
            /**
             * A primitive boolean that is false both when not signed in and when never set; its
             * getter follows the isX naming.
             */
            private boolean signin;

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

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getCampusName() {
                return campusName;
            }

            public void setCampusName(String campusName) {
                this.campusName = campusName;
            }

            public int getFee() {
                return fee;
            }

            public void setFee(int fee) {
                this.fee = fee;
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

            public long getEndAt() {
                return endAt;
            }

            public void setEndAt(long endAt) {
                this.endAt = endAt;
            }

            public String getTeachingMode() {
                return teachingMode;
            }

            public void setTeachingMode(String teachingMode) {
                this.teachingMode = teachingMode;
            }

            public String getCourseStatus() {
                return courseStatus;
            }

            public void setCourseStatus(String courseStatus) {
                this.courseStatus = courseStatus;
            }

            public long getLiveRoomId() {
                return liveRoomId;
            }

            public void setLiveRoomId(long liveRoomId) {
                this.liveRoomId = liveRoomId;
            }

            public String getOnlineUrl() {
                return onlineUrl;
            }

            public void setOnlineUrl(String onlineUrl) {
                this.onlineUrl = onlineUrl;
            }

            public boolean isSignin() {
                return signin;
            }

            public void setSignin(boolean signin) {
                this.signin = signin;
            }
        }
    }
}

/*
 * Holds favourites: a list of ItemsBean entries, each with id, title, intro, cover and a nested
 * CourseTypeBean whose value gives the course type string.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 我的收藏
 */
public class SchoolMyfavoritesResponse {
    /**
     * Stored and returned as the same list; null until set.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一条收藏
     */
    public static class ItemsBean {
        /**
         * An int id, 0 when unset.
         */
        private int id;
        private String title;
        private String intro;
        private String cover;
        /**
         * A nested object rather than a plain String, so the type is read as
         * getCourseType().getValue(), and the first call can return null.
         */
        private CourseTypeBean courseType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public CourseTypeBean getCourseType() {
            return courseType;
        }

        public void setCourseType(CourseTypeBean courseType) {
            this.courseType = courseType;
        }

        /**
         * 课程类型：audiocourse、playcourse、livecourse
         */
        public static class CourseTypeBean {
            /**
             * A String, so branching on it compares text exactly; a value outside the listed ones
             * is kept as is.
             */
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}

/*
 * Lists exercises, each with lesson, material and exercise ids, title, subtitle, cover, a
 * category, teacher name, date and status, all as Strings. Because every id is a String, an absent
 * id is null rather than 0, so whether lessonId is present is tested with a null or empty check.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 我的口语练习
 */
public class MineAudioExerciseResponse {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一项口语练习；没有 lessonId 的是配音素材练习
     */
    public static class ItemsBean {
        private String lessonId;
        private String duMaterialId;
        /**
         * exerciseId is separate from lessonId and duMaterialId, and nothing here ties them
         * together or requires any of them to be set.
         */
        private String exerciseId;
        private String title;
        private String subtitle;
        private String cover;
        /**
         * dubCat is a String with no parsing or validation here.
         */
        private String dubCat;
        private String teacherName;
        /**
         * exercisesDate is plain text, so sorting entries by it compares characters and matches
         * time order only if every value uses the same fixed-width format.
         */
        private String exercisesDate;
        /**
         * exercisesStatus is a String, so compare it with equals, since == checks reference
         * identity.
         */
        private String exercisesStatus;

        public String getLessonId() {
            return lessonId;
        }

        public void setLessonId(String lessonId) {
            this.lessonId = lessonId;
        }

        public String getDuMaterialId() {
            return duMaterialId;
        }

        public void setDuMaterialId(String duMaterialId) {
            this.duMaterialId = duMaterialId;
        }

        public String getExerciseId() {
            return exerciseId;
        }

        public void setExerciseId(String exerciseId) {
            this.exerciseId = exerciseId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getDubCat() {
            return dubCat;
        }

        public void setDubCat(String dubCat) {
            this.dubCat = dubCat;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getExercisesDate() {
            return exercisesDate;
        }

        public void setExercisesDate(String exercisesDate) {
            this.exercisesDate = exercisesDate;
        }

        public String getExercisesStatus() {
            return exercisesStatus;
        }

        public void setExercisesStatus(String exercisesStatus) {
            this.exercisesStatus = exercisesStatus;
        }
    }
}

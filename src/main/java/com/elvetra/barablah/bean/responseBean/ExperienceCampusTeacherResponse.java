/*
 * List of teachers for a campus's trial lessons, each reduced to an int id and a display name.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 校区体验课老师列表
 */
public class ExperienceCampusTeacherResponse {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * The rows carry no campus field, so the campus they belong to is known only from the
         * request that fetched them.
         */
        private int id;
        private String teacherName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }
}

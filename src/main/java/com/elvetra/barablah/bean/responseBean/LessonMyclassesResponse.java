/*
 * Holds a list of classes whose entries have no getters, so getSectionHeader is the only way to
 * read an entry; it packs all thirteen fields into a SectionHeader.
 */
package com.elvetra.barablah.bean.responseBean;

import com.elvetra.barablah.utils.extensionView.SectionHeader;
import java.util.List;

/**
 * @because 我的班级
 */
public class LessonMyclassesResponse {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一个班级；Gson 只填字段，页面通过 getSectionHeader 取分组头
     */
    public static class ItemsBean {
        private String courseName;
        private String id;
        private String className;
        private String cover;
        private String nickname;
        private long classId;
        private String mobileNo;
        private String classroomAddress;
        private String onlineTeacher;
        private String offlineTeacher;
        private String onlineLessionTime;
        private String offlineLessionTime;
        private String classStatus;

        /**
         * 班级列表的分组头，学员列表展开时再取
         */
        public SectionHeader getSectionHeader() {
            // Builds a new object on every call, so two calls give different references. The
            // thirteen arguments, mostly Strings, must follow the SectionHeader constructor's
            // parameter order, and the compiler cannot catch two swapped Strings.
            return new SectionHeader(courseName, id, className, cover, nickname, classId, mobileNo,
                    classroomAddress, onlineTeacher, offlineTeacher, onlineLessionTime, offlineLessionTime,
                    classStatus);
        }
    }
}

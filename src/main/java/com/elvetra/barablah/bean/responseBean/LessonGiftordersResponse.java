/*
 * Wraps a list of LessonCampusItem exchange orders. The list is null until it is set and is passed
 * through without copying.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 学分兑换记录列表
 */
public class LessonGiftordersResponse {
    private List<LessonCampusItem> items;

    public List<LessonCampusItem> getItems() {
        return items;
    }

    public void setItems(List<LessonCampusItem> items) {
        this.items = items;
    }
}

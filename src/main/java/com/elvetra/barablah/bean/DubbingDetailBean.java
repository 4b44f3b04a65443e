/*
 * Models one row of a multi-type list that holds either a same-category audio response or a
 * student-works response. The row also carries an int item type, which getItemType reports so the
 * adapter can tell rows apart.
 */
package com.elvetra.barablah.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elvetra.barablah.bean.responseBean.GetSameCatAudiosResponse;
import com.elvetra.barablah.bean.responseBean.GetStudentWorksByAudioIdResponse;

public class DubbingDetailBean implements MultiItemEntity {
    private GetSameCatAudiosResponse catAudioList;
    private GetStudentWorksByAudioIdResponse studentList;

    public GetSameCatAudiosResponse getCatAudioList() {
        return catAudioList;
    }

    public void setCatAudioList(GetSameCatAudiosResponse catAudioList) {
        this.catAudioList = catAudioList;
    }

    public GetStudentWorksByAudioIdResponse getStudentList() {
        return studentList;
    }

    public void setStudentList(GetStudentWorksByAudioIdResponse studentList) {
        this.studentList = studentList;
    }


    /**
     * Returned by getItemType; each constructor sets it, and setItemType can change it afterwards.
     */
    private int itemType;
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Sets only studentList and leaves catAudioList null, so callers should check the item type
     * before reading either list.
     */
    public DubbingDetailBean(int itemType, GetStudentWorksByAudioIdResponse studentList) {
        this.studentList = studentList;
        this.itemType = itemType;
    }
    /**
     * Sets only catAudioList and leaves studentList null, which mirrors the other constructor.
     */
    public DubbingDetailBean(int itemType, GetSameCatAudiosResponse catAudioList ) {
        this.catAudioList = catAudioList;
        this.itemType = itemType;
    }
}

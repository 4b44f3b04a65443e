/*
 * Request body naming a class id and a video type, both as Strings.
 */
package com.elvetra.barablah.bean.requestBean;

public class UploadVedioRequestBean {

    /**
     * classId : 1
     * videoType : HOMEWORK
     */

    private String classId;
    /**
     * Free text whose sample value is HOMEWORK, the same value the JoinClassRecordRequest sample
     * uses for courseType.
     */
    private String videoType;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}

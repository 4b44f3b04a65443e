package com.elvetra.barablah.db.entity;

/**
 * A dubbing draft kept on the device: the lesson it belongs to, shown in the drafts list with its
 * title and cover, and the type and camera flag that DubbingActivity is opened with again.
 */
public class DubbingRubbishBean {

    private String lessonId;
    private String title;
    private String icon;
    private String type;
    private boolean needCamera;

    public DubbingRubbishBean(String lessonId, String title, String icon, String type, boolean needCamera) {
        this.lessonId = lessonId;
        this.title = title;
        this.icon = icon;
        this.type = type;
        this.needCamera = needCamera;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public boolean getNeedCamera() {
        return needCamera;
    }
}

/*
 * Request body for merging a dubbing: the material fields plus one SectionBean per recorded
 * sentence. SectionBean has no setters, so build each with its constructor, then pass the list
 * through setSections.
 */
package com.elvetra.barablah.bean.requestBean;

import java.util.List;

/**
 * 拼接媒体：配音素材（sourceId、type、exerciseId）与按句上传后的录音或录像，按句子顺序排列
 */
public class ComposeMediaRequest {

    /**
     * sourceId : 1
     * type : 1
     * exerciseId :
     * needCamera : false
     * sections : [{"url":"","starttime":0.5,"endtime":3.2}]
     */

    private String sourceId;
    /**
     * An int here, while sourceId and exerciseId are Strings; an unset type goes as 0.
     */
    private int type;
    private String exerciseId;
    /**
     * Defaults to false when never set.
     */
    private boolean needCamera;
    private List<SectionBean> sections;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public boolean isNeedCamera() {
        return needCamera;
    }

    public void setNeedCamera(boolean needCamera) {
        this.needCamera = needCamera;
    }

    public List<SectionBean> getSections() {
        return sections;
    }

    public void setSections(List<SectionBean> sections) {
        this.sections = sections;
    }

    /**
     * 一句的上传地址与它在原视频中的起止时间（秒）
     */
    public static class SectionBean {
        private String url;
        /**
         * Seconds as float: a sentence from 0.5 to 3.2 spans 3.2 - 0.5 = 2.7 seconds.
         */
        private float starttime;
        private float endtime;

        /**
         * The only way to set the three fields, which are read-only through the getters
         * afterwards.
         */
        public SectionBean(String url, float starttime, float endtime) {
            this.url = url;
            this.starttime = starttime;
            this.endtime = endtime;
        }

        public String getUrl() {
            return url;
        }

        public float getStarttime() {
            return starttime;
        }

        public float getEndtime() {
            return endtime;
        }
    }
}

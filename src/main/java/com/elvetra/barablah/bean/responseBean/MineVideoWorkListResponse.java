/*
 * Holds a list of dubbing works. Each MineVideoWorkListItem is a plain record of ids, texts, a
 * cover, an int type and a camera flag, with no behaviour.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 我的配音作品列表
 */
public class MineVideoWorkListResponse {
    /**
     * The getter hands back this exact list, so adding to it changes the response; null until
     * setItems runs.
     */
    private List<MineVideoWorkListItem> items;

    public List<MineVideoWorkListItem> getItems() {
        return items;
    }

    public void setItems(List<MineVideoWorkListItem> items) {
        this.items = items;
    }

    /**
     * 一件作品；草稿箱也用它显示本地草稿
     */
    public static class MineVideoWorkListItem {
        private long id;
        /**
         * Separate from id; both are primitive longs that read 0 when unset.
         */
        private long sourceId;
        private String title;
        private String subTitle;
        private String coverUrl;
        /**
         * An int with no constants or checks here, so any int value is accepted.
         */
        private int type;
        /**
         * A primitive boolean, false by default, so an item built without setNeedCamera reads as
         * not needing the camera.
         */
        private boolean needCamera;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getSourceId() {
            return sourceId;
        }

        public void setSourceId(long sourceId) {
            this.sourceId = sourceId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isNeedCamera() {
            return needCamera;
        }

        public void setNeedCamera(boolean needCamera) {
            this.needCamera = needCamera;
        }
    }
}

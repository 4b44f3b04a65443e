package com.elvetra.barablah.activity.update.model;

/**
 * Latest app version: its number, whether the update is forced, the package address and the
 * release notes.
 */
public class UpdateBean {
    private String version;
    /**
     * true makes the update forced.
     */
    private boolean isUpdate;
    private String url;
    /**
     * Release notes; line breaks arrive as the two characters backslash and n.
     */
    private String content;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

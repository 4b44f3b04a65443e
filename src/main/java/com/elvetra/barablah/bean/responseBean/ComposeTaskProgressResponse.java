/*
 * Progress of a compose task: a status word and, once finished, the new work's id and url. Besides
 * its setters, it can be written to an Android Parcel and rebuilt from one, with writeToParcel and
 * the Parcel constructor handling the same three strings in the same order.
 */
package com.elvetra.barablah.bean.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable so that it can travel to DubbingResultActivity as the "vedioInfo" extra.
 *
 * @because 配音合成进度
 */
public class ComposeTaskProgressResponse implements Parcelable {
    /**
     * 任务状态：PROCESSING 拼接中，FINISH 完成，FAIL 失败
     */
    private String status;
    /**
     * 完成后生成的作品 id
     */
    private String id;
    /**
     * 完成后的作品地址
     */
    private String url;

    public ComposeTaskProgressResponse() {
    }

    /**
     * Reads must follow writeToParcel's order of status, id, url; swapping either side would put
     * the id into status and so on.
     */
    protected ComposeTaskProgressResponse(Parcel in) {
        status = in.readString();
        id = in.readString();
        url = in.readString();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // This returns zero because the object carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(id);
        dest.writeString(url);
    }

    /**
     * Android looks up this static CREATOR field to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<ComposeTaskProgressResponse> CREATOR = new Creator<ComposeTaskProgressResponse>() {
        @Override
        public ComposeTaskProgressResponse createFromParcel(Parcel in) {
            return new ComposeTaskProgressResponse(in);
        }

        @Override
        public ComposeTaskProgressResponse[] newArray(int size) {
            return new ComposeTaskProgressResponse[size];
        }
    };
}

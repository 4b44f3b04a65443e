package com.elvetra.barablah.bean.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable so that it can travel to DubbingResultActivity as the "vedioInfo" extra.
 *
 * @because 配音合成进度
 */
public class ComposeTaskProgressResponse implements Parcelable {
    public ComposeTaskProgressResponse() {
    }

    protected ComposeTaskProgressResponse(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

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

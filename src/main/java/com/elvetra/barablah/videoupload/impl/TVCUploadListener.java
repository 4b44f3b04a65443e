/*
 * Callback contract for an upload: success with IDs and URLs, failure, progress.
 */
package com.elvetra.barablah.videoupload.impl;

public interface TVCUploadListener {
    void onSucess(String fileId, String playUrl, String coverUrl);
    void onFailed(int errCode, String errMsg);
    void onProgress(long uploaded, long total);
}

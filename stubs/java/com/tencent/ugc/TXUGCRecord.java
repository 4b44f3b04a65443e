// Plain stand-in for the camera recorder of the video SDK (the camera is a device, not here):
// startRecord records nothing and answers -1 (not started), so does stopRecord; the parts list is always empty.
package com.tencent.ugc;

import android.content.Context;

public class TXUGCRecord {
    private static TXUGCRecord instance;
    private final TXUGCPartsManager partsManager = new TXUGCPartsManager();

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) {
            instance = new TXUGCRecord();
        }
        return instance;
    }

    public int startRecord(String videoPath, String coverPath) {
        return -1;
    }

    public int stopRecord() {
        return -1;
    }

    public TXUGCPartsManager getPartsManager() {
        return partsManager;
    }
}

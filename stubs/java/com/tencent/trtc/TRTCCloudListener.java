// Plain stand-in for the real-time video service (can't run here): room events.
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    /** elapsed >= 0: entered, in ms; < 0: error code. */
    public void onEnterRoom(long elapsed) {
    }

    public void onExitRoom(int reason) {
    }
}

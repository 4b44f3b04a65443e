// Plain stand-in for the real-time video service (can't run here): room events. No other member
// is ever in a room here, so the remote member and stream events are never raised.
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    /** elapsed >= 0: entered, in ms; < 0: error code. */
    public void onEnterRoom(long elapsed) {
    }

    public void onExitRoom(int reason) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserSubStreamAvailable(String userId, boolean available) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }
}

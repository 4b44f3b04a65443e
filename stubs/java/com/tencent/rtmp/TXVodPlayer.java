// Plain stand-in for the video-on-demand player of the real-time video SDK (native, can't run here):
// the calls the dubbing screen makes are accepted; no video is decoded, so they change nothing.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public int startPlay(String url) {
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        return 0;
    }

    public void setMute(boolean mute) {
    }

    public void seek(float seconds) {
    }

    public void pause() {
    }

    public void resume() {
    }
}

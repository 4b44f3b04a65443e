/*
 * Plays a recorded lesson from the "playUrl" extra in a VideoView with the library's standard
 * controller, and starts as soon as the page is created. The lifecycle callbacks tie playback to
 * the activity. It pauses in onPause, resumes in onResume and is released in onDestroy, and Back
 * is offered to the player first.
 */
package com.elvetra.barablah.activity.live;

import android.os.Bundle;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;

/**
 * 直播课回放：播放 LiveLessonDetailActivity 传来的回放地址（extra "playUrl"），返回关闭页面
 */
public class PlayBackActivity extends BaseActivity {

    private VideoView videoView;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, because the page talks only to the player.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_back);
        topfinish("直播回放");

        videoView = findViewById(R.id.video_view);
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("直播回放", false);
        videoView.setVideoController(controller);
        videoView.setUrl(getIntent().getStringExtra("playUrl"));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player so that it stops and drops its resources once the page is gone.
        videoView.release();
    }

    @Override
    public void onBackPressed() {
        // 全屏时先退出全屏
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}

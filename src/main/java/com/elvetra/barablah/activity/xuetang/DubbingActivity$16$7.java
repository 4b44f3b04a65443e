package com.elvetra.barablah.activity.xuetang;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.ToastUtils;
import com.classic.adapter.BaseAdapterHelper;
import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.responseBean.MineAudioExerciseSectionResponse;
import com.elvetra.barablah.custom_widget.NumberProgressBar;

/**
 * Play button for one row: refused while recording, stops playback if playing, otherwise plays
 * this row's clip.
 */
class DubbingActivity$16$7 implements View.OnClickListener {
    final DubbingActivity$16 outer;
    final BaseAdapterHelper helper;
    final MineAudioExerciseSectionResponse.ItemsBean item;
    final NumberProgressBar recordSeekBar;

    DubbingActivity$16$7(DubbingActivity$16 outer, MineAudioExerciseSectionResponse.ItemsBean item, BaseAdapterHelper helper, NumberProgressBar recordSeekBar) {
        this.outer = outer;
        this.item = item;
        this.helper = helper;
        this.recordSeekBar = recordSeekBar;
    }

    public void onClick(View v) {
        if (outer.this$0.isRecord) {
            ToastUtils.showShort("请等待录音结束后在播放");
        } else if (outer.this$0.isPlay) {
            if (outer.this$0.countDownTimer != null) {
                // The timer may still be null if nothing has played yet.
                outer.this$0.countDownTimer.cancel();
            }
            recordSeekBar.setProgress(0.0F);
            outer.this$0.isPlay = false;
            outer.this$0.mVodPlayer.pause();
        } else {
            outer.this$0.openListen = true;
            // The end time is scaled by 1000, so 5 becomes 5000.0.
            outer.this$0.stopTime = item.getEndtime() * 1000.0F;
            // Passes the start and the length, so start 2 and end 5 play 3.
            outer.this$0.playerforListTap((ProgressBar) helper.getView(R.id.progress_play), item.getStarttime(), item.getEndtime() - item.getStarttime());
            Log.i("sssss", "starTime:" + item.getStarttime() + "endTime:" + item.getEndtime());
        }
    }
}

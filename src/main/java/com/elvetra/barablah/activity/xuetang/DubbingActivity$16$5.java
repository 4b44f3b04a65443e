package com.elvetra.barablah.activity.xuetang;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.elvetra.barablah.bean.responseBean.MineAudioExerciseSectionResponse;
import com.elvetra.barablah.custom_widget.NumberProgressBar;

/**
 * Countdown shown before video dubbing of one row; when it ends, recording of that row's clip
 * starts.
 */
class DubbingActivity$16$5 extends CountDownTimer {
    final int position;
    final MineAudioExerciseSectionResponse.ItemsBean item;
    final long time;
    final NumberProgressBar recordSeekBar;
    final DubbingActivity$16 outer;

    DubbingActivity$16$5(DubbingActivity$16 outer, long millisInFuture, long countDownInterval, int position, MineAudioExerciseSectionResponse.ItemsBean item, NumberProgressBar recordSeekBar, long time) {
        super(millisInFuture, countDownInterval);
        this.outer = outer;
        this.position = position;
        this.item = item;
        this.recordSeekBar = recordSeekBar;
        this.time = time;
    }

    public void onFinish() {
        outer.this$0.tvDownTime.setText("Go...");
        outer.this$0.tvDownTime.setVisibility(View.GONE);
        // isRecord is set before recording starts, so tag taps and play clicks are refused
        // meanwhile.
        outer.this$0.recordPosition = position;
        outer.this$0.isRecord = true;
        //录制视频
        outer.this$0.mVodPlayer.setMute(true);
        outer.this$0.mVodPlayer.seek(item.getStarttime());
        recordSeekBar.setMax(time);

        //删除之前的录制片段
        outer.this$0.mTXCameraRecord.getPartsManager().deleteAllParts();


        // The file name keys the take by source id, row, start and end; the cover jpg uses the
        // same key.
        String videopathstr = "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/" + "iblahRecprd" + "_" + outer.this$0.vedioSourceId + "_" + position + "_" + item.getStarttime() + "_" + item.getEndtime() + "_" + ".mp4";
        int result = outer.this$0.mTXCameraRecord.startRecord(videopathstr,"/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/"+"iblahRecprdCover"+"_"+outer.this$0.vedioSourceId+"_"+position+"_"+item.getStarttime()+"_"+item.getEndtime()+"_"+".jpg");
        // The start result is only logged; the steps below run whatever it returns.
        Log.e(outer.this$0.TAG, "ComposeMediaResponse:start " + result);
        outer.this$0.setProgress(videopathstr, item.getSentence(), outer.this$0.vedioSourceId+"_"+position+"_"+ item.getStarttime() + "_" + item.getEndtime(), time, recordSeekBar, position);

        // Rebinds this row after the state change.
        outer.this$0.adapter.notifyItemChanged(position);
    }

    public void onTick(long millisUntilFinished) {
        // Whole seconds only: 1999 ms left shows "1".
        outer.this$0.tvDownTime.setText(millisUntilFinished / 1000L + "");
    }
}

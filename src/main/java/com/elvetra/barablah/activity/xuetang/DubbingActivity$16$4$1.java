package com.elvetra.barablah.activity.xuetang;

import android.os.CountDownTimer;
import android.view.View;

import com.zlw.main.recorderlib.RecordManager;

/**
 * Countdown started from the permission callback; when it finishes, audio recording starts for the
 * callback's row.
 */
class DubbingActivity$16$4$1 extends CountDownTimer {
    final DubbingActivity$16$4 callback;
    DubbingActivity$16$4$1(DubbingActivity$16$4 callback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

    public void onFinish() {
        callback.outer.this$0.tvDownTime.setText("Go...");
        callback.outer.this$0.tvDownTime.setVisibility(View.GONE);
        callback.outer.this$0.recordPosition = callback.position;
        callback.outer.this$0.isRecord = true;
        // This is the same string as audioPath below:
        // "iblahRecAudio_<id>_<row>_<start>_<end>_.wav".
        callback.outer.this$0.strAudioFileName = "iblahRecAudio_" + callback.outer.this$0.vedioSourceId + "_" + callback.position + "_" + callback.item.getStarttime() + "_" + callback.item.getEndtime() + "_" + ".wav";
        callback.outer.this$0.mVodPlayer.setMute(true);
        callback.outer.this$0.mVodPlayer.seek(callback.item.getStarttime());
        RecordManager.getInstance().start();
        callback.recordSeekBar.setMax(callback.time);
        // Score file path for this row, keyed like the audio without its prefix; recording the row
        // again replaces the entry.
        callback.outer.this$0.scoreMap.put(callback.position,"/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/" + callback.outer.this$0.vedioSourceId + "_" + callback.position + "_" +  callback.item.getStarttime() + "_" + callback.item.getEndtime() + ".txt");
        String audioPath =  "iblahRecAudio_" + callback.outer.this$0.vedioSourceId + "_" + callback.position + "_" + callback.item.getStarttime() + "_" + callback.item.getEndtime() + "_" + ".wav";
        // setProgress gets the bare file name here, not a full path as in video takes.
        callback.outer.this$0.setProgress(audioPath, callback.item.getSentence(), callback.outer.this$0.vedioSourceId + "_" + callback.position + "_" +  callback.item.getStarttime() + "_" + callback.item.getEndtime(), callback.time, callback.recordSeekBar,callback.position);
        callback.outer.this$0.adapter.notifyItemChanged(callback.position);
    }

    public void onTick(long millisUntilFinished) {
        // Truncates to whole seconds, so 1999 ms shows "1".
        callback.outer.this$0.tvDownTime.setText(millisUntilFinished / 1000 + "");

    }
}

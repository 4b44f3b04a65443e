package com.elvetra.barablah.activity.xuetang;

import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.elvetra.barablah.bean.responseBean.MineAudioExerciseSectionResponse;
import com.elvetra.barablah.custom_widget.NumberProgressBar;
import com.elvetra.barablah.utils.BaseUtils;
import com.zlw.main.recorderlib.RecordManager;

/**
 * Runs after the audio permission request for one row; position, item, bar and time are captured
 * from that row.
 */
class DubbingActivity$16$4 implements PermissionUtils.SimpleCallback {
    final DubbingActivity$16 outer;
    final int position;
    final MineAudioExerciseSectionResponse.ItemsBean item;
    final NumberProgressBar recordSeekBar;
    final long time;

    DubbingActivity$16$4(DubbingActivity$16 outer, int position, MineAudioExerciseSectionResponse.ItemsBean item, NumberProgressBar recordSeekBar, long time) {
        this.outer = outer;
        this.position = position;
        this.item = item;
        this.recordSeekBar = recordSeekBar;
        this.time = time;
    }

    public void onDenied() {
        // isShowing is checked so repeated denials never open the dialog twice.
        if (!outer.this$0.recordAudioPermissionTipDialog.isShowing()) {
            outer.this$0.recordAudioPermissionTipDialog.show();
        }
    }

    public void onGranted() {

        // Nothing happens when fastClick returns false.
        if (!BaseUtils.fastClick()) return;

        // With the dialog option on, the steps in the else branch run after a 2000 ms countdown
        // ticking every 1000 ms; otherwise they run at once.
        if (outer.this$0.isShowRecordDialog) {
            // Countdown before recording starts
            outer.this$0.tvDownTime.setVisibility(View.VISIBLE);
            new DubbingActivity$16$4$1(this, 2000L, 1000L).start();
        } else {
            outer.this$0.tvDownTime.setVisibility(View.GONE);
            outer.this$0.recordPosition = position;
            // Set before recording starts, so tag taps and play clicks are refused meanwhile.
            outer.this$0.isRecord = true;
            outer.this$0.strAudioFileName = "iblahRecAudio_" + outer.this$0.vedioSourceId + "_" + position + "_" + item.getStarttime() + "_" + item.getEndtime() + "_" + ".wav";
            outer.this$0.mVodPlayer.setMute(true);
            outer.this$0.mVodPlayer.seek(item.getStarttime());
            RecordManager.getInstance().start();
            recordSeekBar.setMax(time);

            // One score path per row; recording the same row again overwrites it.
            outer.this$0.scoreMap.put(position,"/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/" + outer.this$0.vedioSourceId + "_" +  position + "_" +  item.getStarttime() + "_" + item.getEndtime() + ".txt");
            String audioPath =  "iblahRecAudio_" + outer.this$0.vedioSourceId + "_" + position + "_" + item.getStarttime() + "_" + item.getEndtime() + "_" + ".wav";
            // setProgress gets the bare file name, and the key without prefix or extension.
            outer.this$0.setProgress(audioPath, item.getSentence(), outer.this$0.vedioSourceId + "_" +  position + "_" +  item.getStarttime() + "_" + item.getEndtime(), time, recordSeekBar, position);
        }
    }
}

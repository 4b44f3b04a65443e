package com.elvetra.barablah.activity.xuetang;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.elvetra.barablah.bean.responseBean.MineAudioExerciseSectionResponse;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Tag click handler for one sentence; position indexes the same content list that the tag adapter
 * shows.
 */
class DubbingActivity$16$2 implements TagFlowLayout.OnTagClickListener {
    final DubbingActivity$16 outer;
    final MineAudioExerciseSectionResponse.ItemsBean item;
    DubbingActivity$16$2(DubbingActivity$16 outer, MineAudioExerciseSectionResponse.ItemsBean item) {
        this.outer = outer;
        this.item = item;
    }

    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Only words flagged isIsTransfer are translated, and never while a recording is running.
        if (item.getContentList().get(position).isIsTransfer()) {
            if (!outer.this$0.isRecord) {
                outer.this$0.toTranslateWord(item.getContentList().get(position).getWord());
            } else {
                ToastUtils.showShort("正在录音中,请稍后尝试");
            }
        }
        return false;
    }
}

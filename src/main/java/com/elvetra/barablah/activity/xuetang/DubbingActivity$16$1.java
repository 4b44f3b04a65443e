package com.elvetra.barablah.activity.xuetang;

import android.view.View;
import android.widget.TextView;

import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.responseBean.MineAudioExerciseSectionResponse;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Feeds the sentence's words to a flow layout, one tag per word.
 */
class DubbingActivity$16$1 extends TagAdapter<MineAudioExerciseSectionResponse.ItemsBean.ContentListBean> {
    final DubbingActivity$16 outer;
    DubbingActivity$16$1(DubbingActivity$16 outer, List list) {
        super(list);
        this.outer = outer;
    }

    /**
     * Inflated without a parent so the flow layout attaches it; only the word text is bound.
     */
    public View getView(FlowLayout parent, int position, MineAudioExerciseSectionResponse.ItemsBean.ContentListBean ite) {
        View itemView = View.inflate(outer.this$0.mActivity, R.layout.item_word_fanyi, null);
        TextView txt = itemView.findViewById(R.id.tv_word);
        txt.setText(ite.getWord());
        return itemView;
    }
}

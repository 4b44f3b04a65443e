/*
 * Lists lesson schedule rows, each with a start time, a lesson time and a state text. The type
 * given at construction picks the mode: 0 only sets the texts, while any other value also switches
 * between two state views depending on extra.
 */
package com.elvetra.barablah.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.TestBean;

import java.util.List;

/**
 * 　　功能：课程表信息
 */
public class LiveLessonInfoAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {
    private int type;

    public LiveLessonInfoAdapter(int layoutResId, @Nullable List<TestBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        // Type 0 never changes visibility, so both state views keep whatever visibility the layout
        // gives them.
        if (type == 0) {
            helper.setText(R.id.textClassBeginTime, item.text)
                    .setText(R.id.textLessonTime, item.label)
                    .setText(R.id.textLessonState, item.subText);
        } else {
            helper.setText(R.id.textClassBeginTime, item.text)
                    .setText(R.id.textLessonTime, item.label)
                    .setText(R.id.textLessonState, item.subText);
            // A non-empty extra hides the plain state text and shows the clickable
            // textLessonState2. A null or empty extra does the reverse.
            if (!TextUtils.isEmpty(item.extra)) {
                helper.setGone(R.id.textLessonState,false);
                helper.setGone(R.id.textLessonState2,true);
                helper.addOnClickListener(R.id.textLessonState2);
            }else {
                helper.setGone(R.id.textLessonState,true);
                helper.setGone(R.id.textLessonState2,false);
            }
        }
    }
}

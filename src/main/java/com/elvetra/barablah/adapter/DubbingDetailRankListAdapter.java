/*
 * Shows one ranked student work per row: a medal or rank number, the student's avatar, name and
 * like count, and the time the work entered the list. It relies on DubbingDetailAdapter setting
 * index and rankImg before binding.
 */
package com.elvetra.barablah.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.responseBean.GetStudentWorksByAudioIdResponse;
import com.elvetra.barablah.utils.BaseUtils;

import java.util.List;

public class DubbingDetailRankListAdapter extends BaseQuickAdapter<GetStudentWorksByAudioIdResponse.ItemsBean, BaseViewHolder> {

    Context context;

    public DubbingDetailRankListAdapter(Context context, int layoutResId, @Nullable List<GetStudentWorksByAudioIdResponse.ItemsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetStudentWorksByAudioIdResponse.ItemsBean item) {
        TextView tvMedal = helper.getView(R.id.tvMedal);

        // Ranks 1 and 2 draw their medal image on the left with empty text. Other rows clear the
        // drawable, because a recycled row may still carry a medal, and print the adapter position
        // plus one; position 2, for example, shows "3".
        if (item.getIndex() == 1 || item.getIndex() == 2) {
            tvMedal.setCompoundDrawablesWithIntrinsicBounds(item.getRankImg(), 0, 0, 0);
            tvMedal.setText("");
        } else {
            tvMedal.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvMedal.setText((helper.getAdapterPosition() + 1) + "");
        }
        SuperTextView textHeadImg = helper.getView(R.id.textHeadImg);
        textHeadImg.setUrlImage(item.getHeadicon());
        // createdAt is formatted by BaseUtils.getTimeFormat with a year-month-day hour:minute
        // pattern.
        helper.setText(R.id.textName, item.getStudentName()).
                setText(R.id.textThumbsUpNumber, item.getNums()).
                setText(R.id.textOnListTime, BaseUtils.getTimeFormat(item.getCreatedAt(), "yyyy-MM-dd HH:mm"));
    }
}

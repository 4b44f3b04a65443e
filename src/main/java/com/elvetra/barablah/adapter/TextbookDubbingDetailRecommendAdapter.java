/*
 * Binds each URL string into a lesson tile, loading the image and labelling the tile by its
 * position in the list.
 */
package com.elvetra.barablah.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;

import java.util.List;

public class TextbookDubbingDetailRecommendAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TextbookDubbingDetailRecommendAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        SuperTextView imagesDubbingDetailRecommend = helper.getView(R.id.imagesDubbingDetailRecommend);
        SuperTextView textLessonName = helper.getView(R.id.textLessonName);

        imagesDubbingDetailRecommend.setUrlImage(item, true);

        // The first lesson is the free trial, the rest are paid
        if (helper.getLayoutPosition() == 0) {
            // getLayoutPosition counts within this inner list, so each nested list starts its
            // numbering again at 01.
            textLessonName.setSolid(ColorUtils.string2Int("#1b9a4c"));
            textLessonName.setTextColor(ColorUtils.string2Int("#FFFFFF"));
            textLessonName.setText("01、试学");
        } else {
            // Both branches set background, text colour and text, since a recycled tile may last
            // have shown the other branch's style.
            textLessonName.setSolid(ColorUtils.string2Int("#fff16e"));
            textLessonName.setTextColor(ColorUtils.string2Int("#ef5137"));
            // The number is padded to two digits: position 1 gives "02", while position 9 gives
            // "10".
            textLessonName.setText((helper.getLayoutPosition() < 9 ? "0" : "") + (helper.getLayoutPosition() + 1) + "、付费");
        }
    }
}

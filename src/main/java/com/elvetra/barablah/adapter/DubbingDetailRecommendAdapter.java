/*
 * Fills the horizontal recommend list of the dubbing detail page with one cover image per
 * same-category audio. DubbingDetailAdapter attaches the item clicks and passes the tapped
 * position to its own listener.
 */
package com.elvetra.barablah.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.responseBean.GetSameCatAudiosResponse;

import java.util.List;

public class DubbingDetailRecommendAdapter extends BaseQuickAdapter<GetSameCatAudiosResponse.ItemsBean, BaseViewHolder> {
    public DubbingDetailRecommendAdapter(int layoutResId, @Nullable List<GetSameCatAudiosResponse.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSameCatAudiosResponse.ItemsBean item) {
        SuperTextView imagesDubbingDetailRecommend = helper.getView(R.id.imagesDubbingDetailRecommend);
        // cover is the image URL that SuperTextView loads for the row.
        imagesDubbingDetailRecommend.setUrlImage(item.getCover(), true);
    }
}

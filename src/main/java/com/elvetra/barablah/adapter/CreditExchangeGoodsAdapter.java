/*
 * Binds gift items for a points-exchange list. Each row loads the gift image into a SuperTextView
 * and shows the gift name and the score it costs.
 */
package com.elvetra.barablah.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.responseBean.GiftListResponse;

import java.util.List;

public class CreditExchangeGoodsAdapter extends BaseQuickAdapter<GiftListResponse.ItemsBean, BaseViewHolder> {
    public CreditExchangeGoodsAdapter(int layoutResId, @Nullable List<GiftListResponse.ItemsBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GiftListResponse.ItemsBean item) {
        SuperTextView textGoodsImage = helper.getView(R.id.textGoodsImage);

        // getImages supplies the URL that SuperTextView loads as the row picture, so the row needs
        // no separate ImageView for it.
        textGoodsImage.setUrlImage(item.getImages());
        helper.setText(R.id.textGoodsName, item.getGiftName()).
                setText(R.id.textNeedCredit, item.getScore());

    }
}

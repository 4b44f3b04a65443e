/*
 * Binds cart rows from TestBean items into the single layout the caller passes in: image, texts, a
 * struck-through price and a checkbox.
 */
package com.elvetra.barablah.adapter;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.TestBean;

import java.util.List;

public class ShopCarAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {


    public ShopCarAdapter(int layoutResId, List<TestBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {

        SuperTextView shopCarGoodsOriginPrice = helper.getView(R.id.shopCarGoodsOriginPrice);
        SuperTextView shopCarGoodsImage = helper.getView(R.id.shopCarGoodsImage);

        // create() writes the styled text into the view, so f is shown with a line through it.
        SpanUtils.with(shopCarGoodsOriginPrice).append(item.f).setStrikethrough().create();

        shopCarGoodsImage.setUrlImage(item.b);

        // The box is checked only when a is exactly "1", so "true" or "01" leave it clear and a
        // null a throws. Setting it on every bind keeps a recycled row from showing the previous
        // item's state.
        helper.setChecked(R.id.goods_isChecked, item.a.equals("1"))
                .setText(R.id.shopCarGoodsName, item.c)
                .setText(R.id.shopCarGoodsPro, item.d)
                .setText(R.id.shopCarGoodsCurrentPrice, item.e);
    }
}

/*
 * Binds the goods rows of an order confirmation screen. The image comes from text, the name from
 * label, the promotion from subText and the price from extra, followed by the property and the
 * quantity. A refund button appears only when note is set, and taps on it reach the host as child
 * clicks.
 */
package com.elvetra.barablah.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.TestBean;

import java.util.List;

public class MakeSureOrderAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {
    public MakeSureOrderAdapter(int layoutResId, @Nullable List<TestBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        SuperTextView textGoodsImage = helper.getView(R.id.textGoodsImage);
        SuperTextView textApplyForRefund = helper.getView(R.id.textApplyForRefund);
        // Any non-null note, even an empty one, shows the refund button.
        if (item.note==null) {
            textApplyForRefund.setVisibility(View.GONE);
        }else {
            textApplyForRefund.setVisibility(View.VISIBLE);
        }
        textGoodsImage.setScaleType(SuperTextView.ScaleType.FIT_XY);
        textGoodsImage.setUrlImage(item.text);
        // extra and quantity are joined with String.concat, so both must be non-null. For example,
        // extra "59" shows "￥59" and quantity "2" shows "x2".
        helper.setText(R.id.textMakeSureGoodsName, item.label).
                setText(R.id.textMakeSureGoodsPromote, item.subText).
                setText(R.id.textMakeSureGoodsPromotePrice, "￥".concat(item.extra)).
                setText(R.id.textMakeSureGoodsProperty, item.property).
                setText(R.id.textMakeSureGoodsNumber, "x".concat(item.quantity)).
                addOnClickListener(R.id.textApplyForRefund);
    }
}

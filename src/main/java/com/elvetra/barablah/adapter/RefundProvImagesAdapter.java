/*
 * Shows refund proof images in a list, loading each item's text as the image source into the row's
 * ImageView through GlideUtil.
 */
package com.elvetra.barablah.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.TestBean;
import com.elvetra.barablah.utils.GlideUtil;

import java.util.List;

public class RefundProvImagesAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder>  {
    public RefundProvImagesAdapter(int layoutResId, @Nullable List<TestBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        // mContext is the context that BaseQuickAdapter provides, and it is used for the image
        // request.
        GlideUtil.load(mContext, (ImageView) helper.getView(R.id.imageProv), item.text);
    }
}

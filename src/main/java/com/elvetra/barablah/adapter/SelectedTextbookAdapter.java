package com.elvetra.barablah.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.TestBean;
import com.elvetra.barablah.utils.GlideUtil;

import java.util.List;

/**
 * Binds one textbook audio course in TextbooksFragment's list. TestBean fields as the fragment
 * fills them: a the cover URL, b the title, c the course id.
 */
public class SelectedTextbookAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {
    public SelectedTextbookAdapter(int layoutResId, @Nullable List<TestBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        ImageView imageCover = helper.getView(R.id.imageTextbookCover);
        GlideUtil.load(mContext, imageCover, item.a);
        helper.setText(R.id.textTextbookTitle, item.b);
    }
}

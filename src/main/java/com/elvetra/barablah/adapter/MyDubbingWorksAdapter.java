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
 * Binds one dubbing work of the same category under MyDubbingDetailActivity's header. TestBean
 * fields as MyDubbingDetailActivity fills them: a the cover URL, b the title, c the subtitle, d
 * the work id.
 */
public class MyDubbingWorksAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {
    public MyDubbingWorksAdapter(int layoutResId, @Nullable List<TestBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        ImageView imageCover = helper.getView(R.id.imageMyDubbingWorksCover);
        GlideUtil.load(mContext, imageCover, item.a);
        helper.setText(R.id.textMyDubbingWorksTitle, item.b)
                .setText(R.id.textMyDubbingWorksSubTitle, item.c);
    }
}

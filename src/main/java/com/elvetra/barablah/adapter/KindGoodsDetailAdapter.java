/*
 * Shows the goods of a category as cards. The TestBean fields carry the image URL in text, the
 * name in label, the current price in subText and an optional original price in extra.
 */
package com.elvetra.barablah.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.TestBean;

import java.util.List;

public class KindGoodsDetailAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {
    public KindGoodsDetailAdapter(int layoutResId, @Nullable List<TestBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        SuperTextView goodsImage = helper.getView(R.id.goodsImage);
        goodsImage.setUrlImage(item.text);
        helper.setText(R.id.text_goodsName, item.label)
                .setText(R.id.text_xianJia, item.subText);
        // Only a null extra hides the original price. Any other value, even an empty one, is shown
        // with a strikethrough built by SpanUtils.
        if (item.extra == null) {
            helper.setVisible(R.id.text_yuanJia, false);
        } else {
            helper.setVisible(R.id.text_yuanJia, true);
            SpanUtils.with((TextView) helper.getView(R.id.text_yuanJia)).
                    append(item.extra).
                    setStrikethrough().
                    create();
        }

    }
}

/*
 * Binds a list of child goods categories, one text label per row, with the row's look showing
 * whether it is selected. A TestBean label of "1" marks the row selected and draws bold dark text
 * on a grey background; any other label gives normal grey text on white.
 */
package com.elvetra.barablah.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.TestBean;

import java.util.List;

public class ChildrenGoodsKindAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {
    public ChildrenGoodsKindAdapter(int layoutResId, @Nullable List<TestBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        TextView textGoodsKindName = helper.getView(R.id.text_goodsChildrenKindName);
        // Both branches set boldness, background and text colour, because a recycled row keeps the
        // styling of whatever it showed before. The label must be non-null, since equals is called
        // on it.
        if (item.label.equals("1")) {
            textGoodsKindName.getPaint().setFakeBoldText(true);
            helper.setBackgroundColor(R.id.linear_childrenContent, ColorUtils.string2Int("#F3F3F3"))
                    .setTextColor(R.id.text_goodsChildrenKindName, ColorUtils.string2Int("#042352"));
        } else {
            textGoodsKindName.getPaint().setFakeBoldText(false);
            helper.setBackgroundColor(R.id.linear_childrenContent, ColorUtils.string2Int("#ffffff"))
                    .setTextColor(R.id.text_goodsChildrenKindName, ColorUtils.string2Int("#666666"));
        }
        helper.setText(R.id.text_goodsChildrenKindName, item.text);
    }
}

/*
 * Binds the top-level goods categories as an accordion. A category whose label is "1" is expanded:
 * its name is bold on grey, its arrow turns 180 degrees, its guide text shows, and its children
 * appear in a nested RecyclerView through ChildrenGoodsKindAdapter. Any other label collapses the
 * row. Taps on the category name go to the host as child clicks, and inside an expanded category a
 * tapped child becomes the only selected child.
 */
package com.elvetra.barablah.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.TestBean;

import java.util.List;

public class GoodsKindAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {
    public GoodsKindAdapter(int layoutResId, @Nullable List<TestBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        TextView textGoodsKindName = helper.getView(R.id.text_goodsKindName);
        ImageView imageGuide = helper.getView(R.id.imageGuide);
        RecyclerView goodsChildrenRV = helper.getView(R.id.goodsChildrenRV);
        if (item.label.equals("1")) {
            textGoodsKindName.getPaint().setFakeBoldText(true);
            helper.setVisible(R.id.text_guide, true);
            imageGuide.setRotation(180f);
            //展开
            ChildrenGoodsKindAdapter childrenGoodsKindAdapter = new ChildrenGoodsKindAdapter(R.layout.layout_children_goods_kind, item.childrenContent);
            childrenGoodsKindAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped child is toggled, then every other child is reset to "0", so at
                    // most one child is selected. For example, with child 1 selected, tapping
                    // child 3 leaves only 3 selected, and tapping 3 again leaves none.
                    if (item.childrenContent.get(position).label.equals("1")) {
                        item.childrenContent.get(position).label = "0";
                    } else {
                        item.childrenContent.get(position).label = "1";
                    }
                    for (int i = 0; i < item.childrenContent.size(); i++) {
                        TestBean bean = item.childrenContent.get(i);
                        if (i != position) {
                            bean.label = "0";
                        }
                    }
                    // Only the child adapter is refreshed; the parent row is not rebound.
                    childrenGoodsKindAdapter.notifyDataSetChanged();
                }
            });
            goodsChildrenRV.setAdapter(childrenGoodsKindAdapter);
            goodsChildrenRV.setVisibility(View.VISIBLE);
            helper.setBackgroundColor(R.id.linear_kindItem, ColorUtils.string2Int("#F3F3F3"))
                    .setTextColor(R.id.text_goodsKindName, ColorUtils.string2Int("#042352"));
        } else {
            //收起
            textGoodsKindName.getPaint().setFakeBoldText(false);
            helper.setVisible(R.id.text_guide, false);
            imageGuide.setRotation(0f);
            // Setting the nested list to GONE removes its space, so the collapsed row shrinks back
            // to the category name.
            goodsChildrenRV.setVisibility(View.GONE);
            helper.setBackgroundColor(R.id.linear_kindItem, ColorUtils.string2Int("#ffffff"))
                    .setTextColor(R.id.text_goodsKindName, ColorUtils.string2Int("#666666"));
        }
        // Registering the name as a child-click view lets the host's item child click listener
        // handle expanding and collapsing.
        helper.setText(R.id.text_goodsKindName, item.text).
                addOnClickListener(R.id.text_goodsKindName);
    }
}

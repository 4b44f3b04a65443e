/*
 * Builds a detail screen from rows of three item types: a header with texts and a rating bar, a
 * middle row holding a horizontal nested list, and a bottom row. convert reads the holder's view
 * type to choose what to bind. The bottom layout is inflated, but nothing is bound into it.
 */
package com.elvetra.barablah.adapter;

import android.widget.RatingBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.shop.PurchaseInfoActivity;
import com.elvetra.barablah.bean.TestBean;

import java.util.List;

public class TextbookDubbingDetailAdapter extends BaseMultiItemQuickAdapter<TestBean, BaseViewHolder> {
    /**
     * These values must match the types the TestBean items report, or no layout is registered for
     * those rows.
     */
    public static int TEXTBOOK_DUBBING_DETAIL_TOP = 0x01;
    public static int TEXTBOOK_DUBBING_DETAIL_MIDDLE = 0x02;
    public static int TEXTBOOK_DUBBING_DETAIL_BOTTOM = 0x03;


    public TextbookDubbingDetailAdapter(List<TestBean> data) {
        super(data);
        addItemType(TEXTBOOK_DUBBING_DETAIL_TOP, R.layout.dubbing_detail_header_layout);
        addItemType(TEXTBOOK_DUBBING_DETAIL_MIDDLE, R.layout.textbook_dubbing_detail_middle);
        addItemType(TEXTBOOK_DUBBING_DETAIL_BOTTOM, R.layout.dubbing_detail_bottom_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        int itemViewType = helper.getItemViewType();
        if (itemViewType == TEXTBOOK_DUBBING_DETAIL_TOP) {
            RatingBar liveDifficultyRating = helper.getView(R.id.liveDifficultyRating);
            helper.setText(R.id.textLiveVideoName, item.b)
                    .setText(R.id.textLiveDesc, item.c)
                    .setText(R.id.textLiveSource, item.d)
                    .setText(R.id.textLivePlayNumber, item.f);
            // parseFloat throws on a null or non-numeric e, so e must hold a number; "3.5" sets
            // the rating to 3.5.
            liveDifficultyRating.setRating(Float.parseFloat(item.e));
        } else if (itemViewType == TEXTBOOK_DUBBING_DETAIL_MIDDLE) {
            // A new inner adapter and layout manager are built on every bind, so a recycled row
            // never keeps the previous item's list.
            TextbookDubbingDetailRecommendAdapter textbookDubbingDetailRecommendAdapter = new TextbookDubbingDetailRecommendAdapter(R.layout.layout_textbook_dubbing_detail_recommend_item, item.imagesList);
            textbookDubbingDetailRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Every entry opens the same activity; the clicked position is not used.
                ActivityUtils.startActivity(PurchaseInfoActivity.class);
            });
            RecyclerView recyclerView = helper.getView(R.id.textbookRecyclerView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(textbookDubbingDetailRecommendAdapter);
        }
    }
}

/*
 * Builds a dubbing detail page from section beans, drawing each section as a view type with its
 * own nested RecyclerView. A middle section lists same-category audios horizontally and reports
 * taps to the RecyclerViewItemClickListener given at construction. A bottom section numbers the
 * student works, gives medal images to the first two, and hands the list to a rank list adapter.
 * Each DubbingDetailBean supplies its own section type, and only the types registered in the
 * constructor get layouts.
 */
package com.elvetra.barablah.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.xuetang.RecyclerViewItemClickListener;
import com.elvetra.barablah.bean.DubbingDetailBean;
import com.elvetra.barablah.bean.responseBean.GetStudentWorksByAudioIdResponse;

import java.util.List;

public class DubbingDetailAdapter extends BaseMultiItemQuickAdapter<DubbingDetailBean, BaseViewHolder> {
    public static final int DUBBING_DETAIL_HEADER = 1;
    public static final int DUBBING_DETAIL_MIDDLE = 2;
    public static final int DUBBING_DETAIL_BOTTOM = 3;
    private Context context;
    private RecyclerViewItemClickListener listener;

    /**
     * The context is passed on to the rank list adapter, and the listener receives positions
     * tapped in the recommend list.
     */
    public DubbingDetailAdapter(Context context, RecyclerViewItemClickListener listener, List<DubbingDetailBean> data) {
        super(data);
        this.context = context;
        this.listener = listener;
        // Only the middle and bottom types are mapped to layouts here.
        addItemType(DubbingDetailAdapter.DUBBING_DETAIL_MIDDLE, R.layout.dubbing_detail_middle_layout);
        addItemType(DubbingDetailAdapter.DUBBING_DETAIL_BOTTOM, R.layout.dubbing_detail_bottom_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DubbingDetailBean item) {
        switch (helper.getItemViewType()) {
            case DUBBING_DETAIL_MIDDLE:
                // A new recommend adapter is created on every bind, so the nested list always
                // shows the audios of the bean being bound.
                DubbingDetailRecommendAdapter recommendAdapter = new DubbingDetailRecommendAdapter(R.layout.layout_dubbing_detail_recommend_item, item.getCatAudioList().getItems());
                RecyclerView youLikedRecyclerView = helper.getView(R.id.youLikedRecyclerView);
                youLikedRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                youLikedRecyclerView.setAdapter(recommendAdapter);
                // Only the position within the recommend list is forwarded, so the listener has to
                // look up the audio by that index itself.
                recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        listener.onItemClick(position);
                    }
                });
                break;
            default:
                // This runs on every bind and writes into the bean's items: index becomes the
                // 1-based rank, and a rank image is set on each item. For example, three works get
                // indices 1, 2 and 3 and the images first_rank, second_rank and bg_checked, which
                // the rank adapter then reads.
                for (int i = 0; i < item.getStudentList().getItems().size(); i++) {
                    item.getStudentList().getItems().get(i).setIndex(i + 1);
                    if (i == 0) {
                        item.getStudentList().getItems().get(i).setRankImg(R.mipmap.first_rank);
                    } else if (i == 1) {
                        item.getStudentList().getItems().get(i).setRankImg(R.mipmap.second_rank);
                    } else {
                        item.getStudentList().getItems().get(i).setRankImg(R.drawable.bg_checked);
                    }
                }
                DubbingDetailRankListAdapter rankAdapter = new DubbingDetailRankListAdapter(context, R.layout.layout_dubbing_detail_rank_list_layout, item.getStudentList().getItems());
                RecyclerView rankingListRV = helper.getView(R.id.rankingListRV);
                rankingListRV.setAdapter(rankAdapter);
                break;
        }
    }


}

/*
 * Lists recently studied courses in a two-column grid with pull-to-refresh and load-more paging.
 * onCreate binds the views, builds the adapter, fetches the first page, then wires the refresh
 * layout. Each gesture sets the inherited pageNum and isClear fields before calling
 * getRecentlyCourse, and its reply either replaces or extends cousrTuijianList. After every
 * successful reply, an empty view is shown when the list holds nothing and hidden otherwise.
 */
package com.elvetra.barablah.activity.mine.xuetangInfo;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.course.GridItemDecoration;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.PageInoRequest;
import com.elvetra.barablah.bean.responseBean.SchoolRecentlyResponse;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.widget.EmptyView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * 近期学习
 */
public class RecentPracticeActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @BindView(R.id.rcy_data)
    RecyclerView rcyTuijian;

    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    /**
     * Backing list handed to the adapter at construction. Its size after each reply decides
     * whether the empty view shows.
     */
    private ArrayList<SchoolRecentlyResponse.ItemsBean> cousrTuijianList = new ArrayList<>();
    private CommonRecyclerAdapter<SchoolRecentlyResponse.ItemsBean> cousrTuijianAdaoter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recent_practice);
        ButterKnife.bind(this);
        topfinish("近期学习");
        emptyView.setInfo("暂时还没有课程哦～", R.mipmap.icon_no_course);
        // initTuijian must run before the first fetch, because the success callback writes into
        // cousrTuijianAdaoter.
        initTuijian();
        getRecentlyCourse();
        srData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more asks for the next page and appends it. For example, pageNum 2 becomes
                // 3; if that request fails, onError steps back to 2, so the next attempt asks for
                // page 3 again.
                pageNum++;
                isClear = false;
                getRecentlyCourse();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, replaces the list, and turns load-more back on in
                // case an earlier empty page switched it off.
                pageNum = 1;
                isClear = true;
                srData.setNoMoreData(false);
                getRecentlyCourse();
            }
        });
    }

    /**
     * Sends the current pageNum and pageSize. The same callback serves both refresh and load-more,
     * with isClear choosing between replace and append.
     */
    private void getRecentlyCourse() {
        PageInoRequest pageInoRequest = new PageInoRequest();
        pageInoRequest.setPageNo(pageNum);
        pageInoRequest.setSize(pageSize);
        addDisposable(apiServer.getRecentLearnCourse(pageInoRequest), new BaseObserver<BaseModel<SchoolRecentlyResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<SchoolRecentlyResponse> schoolRecentlyResponseBaseModel) {
                // Both spinners are stopped on every reply, because this callback cannot tell
                // which gesture started the request.
                srData.finishRefresh();
                srData.finishLoadMore();
                // An empty page marks the end of the data, and load-more stays off until the next
                // refresh resets it.
                if (schoolRecentlyResponseBaseModel.getData().getItems().size() == 0) {
                    srData.setNoMoreData(true);
                }
                // When isClear is true the fresh page replaces everything. Otherwise only the new
                // items are appended, to both the list and the adapter.
                if (isClear) {
                    cousrTuijianList.clear();
                    cousrTuijianList.addAll(schoolRecentlyResponseBaseModel.getData().getItems());
                    cousrTuijianAdaoter.replaceAll(cousrTuijianList);
                } else {
                    cousrTuijianList.addAll(schoolRecentlyResponseBaseModel.getData().getItems());
                    cousrTuijianAdaoter.addAll(schoolRecentlyResponseBaseModel.getData().getItems());
                }
                if (cousrTuijianList.size() == 0) {
                    emptyView.show();
                } else {
                    emptyView.hide();
                }
            }

            @Override
            public void onError(String msg) {
                srData.finishRefresh();
                srData.finishLoadMore();
                // Only a failed load-more rolls the page number back. A failed refresh stays on
                // page 1.
                if (!isClear) {
                    pageNum--;
                }
            }
        });
    }

    private void initTuijian() {
        rcyTuijian.setNestedScrollingEnabled(false);
        // With no item animator, replaceAll and addAll redraw the rows without change animations.
        rcyTuijian.setItemAnimator(null);
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        rcyTuijian.setLayoutManager(manager);
        // The decoration spaces the two-column grid by 10dp converted to pixels.
        rcyTuijian.addItemDecoration(new GridItemDecoration(SmartUtil.dp2px(10)));
        cousrTuijianAdaoter = new CommonRecyclerAdapter<SchoolRecentlyResponse.ItemsBean>(mActivity, R.layout.item_home_tuijian, cousrTuijianList) {

            @Override
            public void onUpdate(BaseAdapterHelper helper, SchoolRecentlyResponse.ItemsBean recommendsBean, int position) {
                ImageView ivImg = helper.getView(R.id.iv_img);
                TextView tv_price = helper.getView(R.id.tv_price);
                TextView textVipPrice = helper.getView(R.id.textVipPrice);
                TextView textCourseMainTitle = helper.getView(R.id.textCourseMainTitle);
                TextView textCourseSubTitle = helper.getView(R.id.textCourseSubTitle);
                // The list price is drawn struck through, and the VIP price sits beside it.
                tv_price.setPaintFlags(tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                textCourseMainTitle.setText(recommendsBean.getCourseName());
                textCourseSubTitle.setText(recommendsBean.getSubtitle());
                tv_price.setText(String.valueOf("¥" + recommendsBean.getPrice()));
                // The VIP price arrives as a string and is parsed as a double. Anything below 1
                // shows 免费: "0.5" gives "vip: 免费", while "1" gives "vip学员: ¥1".
                if (Double.valueOf(recommendsBean.getGradePrices().getPrice()) < 1) {
                    textVipPrice.setText("vip: 免费");
                } else {
                    textVipPrice.setText("vip学员: ¥" + recommendsBean.getGradePrices().getPrice());
                }
                // A poster load starts only for a non-null, non-empty poster value.
                if (recommendsBean.getPlaybill() != null && !recommendsBean.getPlaybill().equals("")) {
                    GlideUtil.load(mContext, ivImg, recommendsBean.getPlaybill());
                }
            }
        };
        rcyTuijian.setAdapter(cousrTuijianAdaoter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

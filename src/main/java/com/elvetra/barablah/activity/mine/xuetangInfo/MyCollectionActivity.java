/*
 * Lists the user's favorites in a grid with pull-to-refresh and load-more paging. onCreate builds
 * a CommonAdapter over collectList, wires the refresh layout and requests the first page.
 * getMyCollection sends pageNum and pageSize, then either replaces or appends rows depending on
 * isClear. pageNum, pageSize, isClear, apiServer and mActivity are inherited from BaseActivity and
 * shared across requests, so each listener sets the flag and page before calling. Tapping a row
 * opens a detail screen chosen by its course type.
 */
package com.elvetra.barablah.activity.mine.xuetangInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.course.OnLineCourseDetailActivity;
import com.elvetra.barablah.activity.xuetang.DubbingDetailActivity;
import com.elvetra.barablah.activity.xuetang.LiveLessonDetailActivity;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.PageInoRequest;
import com.elvetra.barablah.bean.responseBean.SchoolMyfavoritesResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.util.ArrayList;

public class MyCollectionActivity extends BaseActivity {


    @BindView(R.id.tv_tl_title)
    TextView tvTlTitle;
    @BindView(R.id.tv_tl_right)
    TextView tvTlRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gv_data)
    GridView gvData;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.dynamicRefreshLayout)
    SmartRefreshLayout dynamicRefreshLayout;

    /**
     * Adapter rows come from collectList, which getMyCollection fills, and the list and adapter
     * are updated together after each page.
     */
    private CommonAdapter<SchoolMyfavoritesResponse.ItemsBean> collectAdapter;
    private ArrayList<SchoolMyfavoritesResponse.ItemsBean> collectList = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycollection);
        ButterKnife.bind(this);
        setToolBar("我的收藏", "");
        collectAdapter = new CommonAdapter<SchoolMyfavoritesResponse.ItemsBean>(mActivity, R.layout.item_vedio, collectList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, SchoolMyfavoritesResponse.ItemsBean item, int position) {
                // Rows reuse the item_vedio layout with the content, price and VIP views hidden,
                // so only the cover and title show.
                ImageView imageView = helper.getView(R.id.iv_img);
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getIntro());
                helper.getView(R.id.tv_content).setVisibility(View.GONE);
                helper.getView(R.id.tv_price).setVisibility(View.GONE);
                helper.getView(R.id.tv_vip).setVisibility(View.GONE);


                GlideUtil.load(mActivity, imageView, item.getCover(), R.drawable.drawable_bg, R.drawable.drawable_bg);
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation happens only when BaseUtils.fastClick returns true.
                        if (BaseUtils.fastClick()) {
                            // The course type picks the target. "audiocourse" opens
                            // DubbingDetailActivity and "playcourse" opens
                            // OnLineCourseDetailActivity, both through BaseUtils.toActivity with
                            // the id as a string. "livecourse" opens LiveLessonDetailActivity with
                            // the id in an "id" extra. Any other value does nothing.
                            String courseType = item.getCourseType().getValue();
                            if ("audiocourse".equals(courseType)) {//配音课
                                BaseUtils.toActivity(mActivity, DubbingDetailActivity.class, collectList.get(position).getId() + "");
                            } else if ("playcourse".equals(courseType)) {//线上课
                                BaseUtils.toActivity(mActivity, OnLineCourseDetailActivity.class, collectList.get(position).getId() + "");
                            } else if ("livecourse".equals(courseType)) {//直播课
                                Intent intent = new Intent(mActivity, LiveLessonDetailActivity.class);
                                intent.putExtra("id", item.getId() + "");
                                startActivity(intent);
                            }
                        }

                    }
                });
            }
        };

        gvData.setAdapter(collectAdapter);


        dynamicRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and marks the result to replace the list. It also
                // re-enables load-more, which an earlier empty page may have turned off.
                isClear = true;
                pageNum = 1;
                dynamicRefreshLayout.setNoMoreData(false);
                getMyCollection();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more asks for the next page and appends it; onError steps pageNum back if
                // the request fails.
                isClear = false;
                pageNum++;
                getMyCollection();
            }
        });

        // The first request uses the inherited pageNum and isClear as they stand, since no
        // listener has run yet.
        getMyCollection();
    }

    /**
     * 获取我的收藏
     */
    private void getMyCollection() {
        // The request is built from the shared page state; for example, pageNum 3 with pageSize 10
        // asks for the third page of ten.
        PageInoRequest request = new PageInoRequest();
        request.setSize(pageSize);
        request.setPageNo(pageNum);

        addDisposable(apiServer.getMyCollection(request), new BaseObserver<BaseModel<SchoolMyfavoritesResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<SchoolMyfavoritesResponse> schoolMyfavoritesResponseBaseModel) {

                // Both finish calls run on every success, so whichever indicator started the
                // request stops.
                dynamicRefreshLayout.finishRefresh();
                dynamicRefreshLayout.finishLoadMore();

                // An empty page means there are no more results, so load-more stays off until the
                // next refresh.
                if (schoolMyfavoritesResponseBaseModel.getData().getItems().size() == 0) {
                    dynamicRefreshLayout.setNoMoreData(true);
                }
                // A refresh drops the old rows and refills; a load-more adds the new page to the
                // end.
                if (isClear) {
                    collectList.clear();
                    collectList.addAll(schoolMyfavoritesResponseBaseModel.getData().getItems());
                    collectAdapter.replaceAll(collectList);
                } else {
                    collectList.addAll(schoolMyfavoritesResponseBaseModel.getData().getItems());
                    collectAdapter.addAll(schoolMyfavoritesResponseBaseModel.getData().getItems());
                }
                // The empty view depends on the whole list, not the last page: an empty third page
                // after two full ones still hides it.
                if (collectList.size() == 0) {
                    emptyView.show();
                } else {
                    emptyView.hide();
                }
            }

            @Override
            public void onError(String msg) {
                dynamicRefreshLayout.finishRefresh();
                dynamicRefreshLayout.finishLoadMore();
                // Only load-more rolls back. For example, a failed request for page 3 returns
                // pageNum to 2, so the next load-more asks for 3 again. A failed refresh leaves
                // pageNum at 1.
                if (!isClear) {
                    pageNum--;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

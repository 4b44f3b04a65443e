/*
 * Shows the user's teaching materials in a paged grid with pull-to-refresh and load-more. onCreate
 * sets the empty-state text, builds the adapter through setData and loads the first page, and only
 * then attaches the refresh listener. getMyJiaoCai sends the inherited pageNum and pageSize. On
 * success it replaces or appends rows according to the inherited isClear flag. A tap on any row
 * opens AudioCourseDetailActivity with that item's id.
 */
package com.elvetra.barablah.activity.mine.xuetangInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.xuetang.AudioCourseDetailActivity;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.PageInoRequest;
import com.elvetra.barablah.bean.responseBean.SchoolMymaterialResponse;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.widget.EmptyView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

public class MyJiaocaiActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.gv_data)
    GridView gvData;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;
    private CommonAdapter<SchoolMymaterialResponse.ItemsBean> adapter;
    private ArrayList<SchoolMymaterialResponse.ItemsBean> data = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_jiaocai);
        ButterKnife.bind(this);
        topfinish("我的教材");
        // Sets the empty view's text and icon before any data loads.
        emptyView.setInfo("暂时还没有教材哦～",R.mipmap.icon_no_course);
        // setData must run before getMyJiaoCai, because the success callback calls methods on
        // adapter.
        setData();
        getMyJiaoCai();
        srData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the next page, which is appended; onError decrements pageNum again if
                // it fails.
                pageNum++;
                isClear = false;
                getMyJiaoCai();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh returns to page 1 and replaces the rows. It also lifts the no-more-data
                // state set when an earlier page came back empty.
                pageNum = 1;
                isClear = true;
                srData.setNoMoreData(false);
                getMyJiaoCai();
            }
        });
    }

    /**
     * 获取我的教材
     */
    private void getMyJiaoCai() {
        PageInoRequest pageInoRequest = new PageInoRequest();
        pageInoRequest.setPageNo(pageNum);
        pageInoRequest.setSize(pageSize);
        addDisposable(apiServer.getMyJiaoCai(pageInoRequest), new BaseObserver<BaseModel<SchoolMymaterialResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<SchoolMymaterialResponse> schoolMymaterialResponseBaseModel) {
                srData.finishRefresh();
                srData.finishLoadMore();

                // An empty page turns load-more off until the next refresh.
                if (schoolMymaterialResponseBaseModel.getData().getItems().size() == 0) {
                    srData.setNoMoreData(true);
                }
                // A refresh clears and refills data and hands it to the adapter; a load-more
                // appends just the new page.
                if (isClear) {
                    data.clear();
                    data.addAll(schoolMymaterialResponseBaseModel.getData().getItems());
                    adapter.replaceAll(data);
                } else {
                    data.addAll(schoolMymaterialResponseBaseModel.getData().getItems());
                    adapter.addAll(schoolMymaterialResponseBaseModel.getData().getItems());
                }
                // The empty view tracks the total, so it shows only when no loaded page has
                // produced rows.
                if (data.size() == 0) {
                    emptyView.show();
                } else {
                    emptyView.hide();
                }
            }

            @Override
            public void onError(String msg) {
                srData.finishRefresh();
                srData.finishLoadMore();
                // A failed load-more goes back to the last loaded page so it is requested again.
                if (!isClear) {
                    pageNum--;
                }
            }
        });
    }

    /**
     * 绑定数据
     */
    private void setData() {
        // The adapter is backed by data, the same list that getMyJiaoCai fills.
        adapter = new CommonAdapter<SchoolMymaterialResponse.ItemsBean>(mActivity, R.layout.item_jiaocai, data) {

            @Override
            public void onUpdate(BaseAdapterHelper helper, SchoolMymaterialResponse.ItemsBean item, int position) {
                helper.setText(R.id.tv_title, item.getTitle());

                // A cover is loaded only when it is non-null and non-empty; otherwise no image
                // load starts for this row.
                if (null != item.getCover() && !item.getCover().equals(""))
                    GlideUtil.load((Context) MyJiaocaiActivity.this.mContext, (ImageView) helper.getView(R.id.iv_image), item.getCover());

                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item id travels as a string in the "id" extra.
                        Intent intent = new Intent(MyJiaocaiActivity.this, AudioCourseDetailActivity.class);
                        intent.putExtra("id", String.valueOf(item.getId()));
                        startActivity(intent);
                    }
                });
            }
        };

        gvData.setAdapter(adapter);
    }
}

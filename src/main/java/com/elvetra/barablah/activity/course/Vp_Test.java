/*
 * Lists the user's tests page by page from apiServer.getMyTest. Each row shows type, name,
 * teacher, time limit, a comment label and a paper-state badge, and tapping it opens the test
 * screen. onCreateView inflates and binds the layout, builds the adapter and refresh listener in
 * setData, then requests a page. Pull-to-refresh, load-more and onRrefreshData all call
 * getTestWorkList, and the inherited pageNum and isClear decide whether a response replaces or
 * extends the list. The tap passes a flag derived from the paper status along with the item's id.
 */
package com.elvetra.barablah.activity.course;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.homework.HomeWorkRightTabActivity;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.PageInoRequest;
import com.elvetra.barablah.bean.responseBean.MineTestAndWorkDataResponse;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.util.ArrayList;

public class Vp_Test extends BaseFragment {
    /**
     * Kept from ButterKnife.bind so onDestroyView can null the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.rcy_data)
    RecyclerView rcyData;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;

    private CommonRecyclerAdapter<MineTestAndWorkDataResponse.ItemsBean> adapter;
    /**
     * Rows shown so far. It is kept in step with the adapter, and its size decides whether the
     * empty view shows.
     */
    private ArrayList<MineTestAndWorkDataResponse.ItemsBean> data = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root gets no layout params from the container.
        View view = View.inflate(getActivity(), R.layout.vp_kouyu_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        emptyView.setInfo("暂时还没有测试作业哦～", R.mipmap.icon_no_course);
        // The adapter must exist before the first response arrives, so setData comes first.
        setData();
        getTestWorkList();
        return view;
    }

    private void getTestWorkList() {
        PageInoRequest testRequest = new PageInoRequest();
        testRequest.setPageNo(pageNum);
        testRequest.setSize(pageSize);
        addDisposable(apiServer.getMyTest(testRequest), new BaseObserver<BaseModel<MineTestAndWorkDataResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<MineTestAndWorkDataResponse> listResponseBaseModel) {
                srData.finishRefresh();
                srData.finishLoadMore();
                // An empty page marks the list as exhausted until a refresh clears the mark.
                if (listResponseBaseModel.getData().getItems().size() == 0) {
                    srData.setNoMoreData(true);
                }
                // Refresh replaces all rows. Load-more adds only this page, to both data and the
                // adapter.
                if (isClear) {
                    data.clear();
                    data.addAll(listResponseBaseModel.getData().getItems());
                    adapter.replaceAll(data);
                } else {
                    data.addAll(listResponseBaseModel.getData().getItems());
                    adapter.addAll(listResponseBaseModel.getData().getItems());
                }
                // Decided on the whole list, so an empty later page keeps earlier rows visible.
                if (data.size() == 0) {
                    emptyView.show();
                } else {
                    emptyView.hide();
                }
            }

            @Override
            public void onError(String error) {
                srData.finishRefresh();
                srData.finishLoadMore();
                // Undoes the load-more increment, but never below 1. For example, a failed request
                // for page 3 leaves pageNum at 2 so a retry asks for 3 again. Nothing is shown to
                // the user.
                if (!isClear && pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    private void setData() {
        rcyData.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonRecyclerAdapter<MineTestAndWorkDataResponse.ItemsBean>(mActivity, R.layout.item_vp_testwork_2, data) {
            @Override
            public void onUpdate(BaseAdapterHelper holder, MineTestAndWorkDataResponse.ItemsBean item, int position) {
                holder.setText(R.id.tv_type, item.getType());
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_teacher_name, item.getTeacherName());
                holder.setText(R.id.tv_time_limit, item.getTimeLimit());
                TextView tv_comment_status = holder.getView(R.id.tv_comment_status);
                TextView paper_state = holder.getView(R.id.tv_paper_state);
                // Only the exact value uncomment gets the gray label; every other value gets the
                // blue one.
                if (item.getCommentStatus().equals("uncomment")) {
                    tv_comment_status.setText("未评述");
                    tv_comment_status.setTextColor(Color.GRAY);
                } else {
                    tv_comment_status.setText("评述");
                    tv_comment_status.setTextColor(Color.BLUE);
                }
                // True only for unstart and testing. It stays false for finish and for any
                // unlisted status.
                boolean isTest = false;
                // Unlisted status values set no text or background here.
                switch (item.getPaperStatus()) {
                    case "unstart":
                        isTest = true;
                        paper_state.setText("未开始");
                        paper_state.setBackgroundResource(R.mipmap.test_wait);
                        break;
                    case "testing":
                        isTest = true;
                        paper_state.setText("测试中");
                        paper_state.setBackgroundResource(R.mipmap.test_finish);
                        break;
                    case "finish":
                        paper_state.setText("已完成");
                        paper_state.setBackgroundResource(R.mipmap.test_finish);
                        break;
                }
                // Copied into an effectively final local so the click listener can capture it.
                boolean finalIsTest = isTest;
                holder.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HomeWorkRightTabActivity.class);
                        intent.putExtra("id", item.getId());
                        // The test screen receives the id and the isTest flag as extras.
                        intent.putExtra("isTest", finalIsTest);
                        startActivity(intent);
                    }
                });
            }
        };
        rcyData.setAdapter(adapter);

        srData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                isClear = false;
                getTestWorkList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                isClear = true;
                srData.setNoMoreData(false);
                getTestWorkList();
            }
        });
    }

    /**
     * Does the same reset as a pull-to-refresh but can be called from outside. It uses srData, so
     * it only works while the views are bound.
     */
    public void onRrefreshData() {
        pageNum = 1;
        isClear = true;
        srData.setNoMoreData(false);
        getTestWorkList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null.
        unbinder.unbind();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String error) {

    }
}

/*
 * Lists the user's homework items page by page in a vertical RecyclerView fetched from
 * apiServer.getMyTestWork, and opens the homework screen when a row is tapped. onCreateView
 * inflates and binds the layout, sets the empty message, builds the adapter and listener in
 * setData, and then requests a page. The refresh gesture, onRrefreshData and load-more all lead to
 * getTestWorkList. The inherited pageNum and isClear tell its callback whether to replace rows or
 * append them. Each row's correction label and completion badge are chosen from status strings in
 * the item.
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
import com.elvetra.barablah.activity.homework.HomeWorkCenterTabActivity;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.PageInoRequest;
import com.elvetra.barablah.bean.responseBean.MineTestAndWorkDataResponse;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.util.ArrayList;

public class Vp_Operation extends BaseFragment {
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
     * Rows shown so far. The success callback keeps this list in step with the adapter and reads
     * its size to decide on the empty view.
     */
    private ArrayList<MineTestAndWorkDataResponse.ItemsBean> data = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root gets no layout params from the
        // container.
        View view = View.inflate(getActivity(), R.layout.vp_kouyu_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        emptyView.setInfo("暂时还没有测试作业哦～", R.mipmap.icon_no_course);
        // setData must run before the first request because the response callback uses adapter.
        setData();
        getTestWorkList();
        return view;
    }

    private void getTestWorkList() {
        PageInoRequest testRequest = new PageInoRequest();
        // The first request uses whatever pageNum already holds, since onCreateView does not reset
        // it.
        testRequest.setPageNo(pageNum);
        testRequest.setSize(pageSize);
        addDisposable(apiServer.getMyTestWork(testRequest), new BaseObserver<BaseModel<MineTestAndWorkDataResponse>>(this) {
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
                // Decided on the whole list, so an empty later page keeps earlier rows on screen.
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
                // Undoes the load-more increment so the same page is requested next time; for
                // example, a failed request for page 4 leaves pageNum at 3. Nothing is shown to
                // the user on failure.
                if (!isClear) {
                    pageNum--;
                }
            }
        });
    }

    private void setData() {
        rcyData.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonRecyclerAdapter<MineTestAndWorkDataResponse.ItemsBean>(mActivity, R.layout.item_vp_testwork, data) {
            @Override
            public void onUpdate(BaseAdapterHelper holder, MineTestAndWorkDataResponse.ItemsBean item, int position) {
                holder.setText(R.id.tv_class_name, item.getClassName());
                holder.setText(R.id.tv_work_name, item.getName());
                holder.setText(R.id.tv_lianxi_teacher, item.getTeacherName());
                holder.setText(R.id.tv_time, item.getExpiryDate());
                TextView tv_pigai = holder.getView(R.id.tv_pigai);
                TextView tv_state = holder.getView(R.id.tv_state);
                // Only the exact value checked shows the gray corrected label; any other value
                // shows the blue uncorrected one.
                if (item.getCheckStatus().equals("checked")) {//已完成批改
                    tv_pigai.setText("已批改");
                    tv_pigai.setTextColor(Color.GRAY);
                } else {
                    tv_pigai.setText("未批改");
                    tv_pigai.setTextColor(Color.BLUE);
                }
                // Only unfinish and finish set the badge. Any other value leaves the label's text
                // and background as they were.
                switch (item.getFinishStatus()) {
                    case "unfinish":
                        tv_state.setText("未完成");
                        tv_state.setBackgroundResource(R.mipmap.test_wait);
                        break;
                    case "finish":
                        tv_state.setText("已完成");
                        tv_state.setBackgroundResource(R.mipmap.test_finish);
                        break;
                }
                holder.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HomeWorkCenterTabActivity.class);
                        // The id is passed exactly as getId returns it, under the key id.
                        intent.putExtra("id", item.getId());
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
     * Does the same reset as the pull-to-refresh gesture but can be called from outside. It uses
     * srData, so it needs the views bound, between onCreateView and onDestroyView.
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

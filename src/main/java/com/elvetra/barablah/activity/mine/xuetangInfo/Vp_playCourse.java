/*
 * Shows the user's play courses as a paged list with pull-to-refresh and load-more, and each row
 * opens the course detail screen. onCreateView sets the empty message, builds the adapter and then
 * loads page 1. Both gestures feed getLiveCourse through pageNum and isClear, and its reply either
 * replaces or appends rows.
 */
package com.elvetra.barablah.activity.mine.xuetangInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.elvetra.barablah.activity.course.OnLineCourseDetailActivity;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.PageInoRequest;
import com.elvetra.barablah.bean.responseBean.SchoolPlaycourseResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Vp_playCourse extends BaseFragment {


    @BindView(R.id.rcy_data)
    RecyclerView rcyData;
    Unbinder unbinder;
    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    private CommonRecyclerAdapter<SchoolPlaycourseResponse.ItemsBean> adapter;
    /**
     * Backs the adapter. onSuccess always extends this list and the adapter with the same page.
     */
    private ArrayList<SchoolPlaycourseResponse.ItemsBean> data = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.vp_kouyu_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // The empty-state text and icon are set before any load, so an empty first page already
        // shows them.
        emptyView.setInfo("暂时还没有课程哦～",R.mipmap.icon_no_course);
        // setData has to come first, because getLiveCourse's reply writes into the adapter.
        setData();
        getLiveCourse();
        srData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                isClear = false;
                getLiveCourse();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                isClear = true;
                // A refresh clears the no-more-data flag that an earlier empty page set, so
                // load-more works again afterwards.
                srData.setNoMoreData(false);
                getLiveCourse();
            }
        });
        return view;
    }

    /**
     * Requests page pageNum at size pageSize. Example: with pages 1 and 2 loaded, a refresh sets
     * pageNum to 1 and isClear to true, and that reply's items become the whole list.
     */
    private void getLiveCourse() {
        PageInoRequest request = new PageInoRequest();
        request.setPageNo(pageNum);
        request.setSize(pageSize);
        addDisposable(apiServer.getPlayCourses(request), new BaseObserver<BaseModel<SchoolPlaycourseResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<SchoolPlaycourseResponse> model) {
                srData.finishRefresh();
                srData.finishLoadMore();
                // An empty page, first or later, turns off further load-more.
                if (model.getData().getItems().size() == 0) {
                    srData.setNoMoreData(true);
                }
                if (isClear) {
                    data.clear();
                    data.addAll(model.getData().getItems());
                    adapter.replaceAll(data);
                } else {
                    data.addAll(model.getData().getItems());
                    adapter.addAll(model.getData().getItems());
                }
                // The empty view follows the whole list after the page is applied.
                if (data.size() == 0) {
                    emptyView.show();
                } else {
                    emptyView.hide();
                }
            }

            @Override
            public void onError(String errorMsg) {
                srData.finishRefresh();
                srData.finishLoadMore();
                // A failed load more keeps the page number on the last page that loaded.
                if (!isClear && pageNum > 1) {
                    pageNum--;
                }
                Toast.makeText(mActivity, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setData() {
        // With no item animator, replaced and appended rows appear without item animations.
        rcyData.setItemAnimator(null);
        rcyData.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonRecyclerAdapter<SchoolPlaycourseResponse.ItemsBean>(mActivity, R.layout.item_vp_play_course, data) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, SchoolPlaycourseResponse.ItemsBean item, int position) {
                ImageView ivImg = helper.getView(R.id.iv_img);
                TextView tvTitle = helper.getView(R.id.tv_title);
                TextView tvSubTitle = helper.getView(R.id.tv_sub_title);
                TextView tvDateB = helper.getView(R.id.tv_date_b);
                tvTitle.setText(item.getTitle());
                tvSubTitle.setText(item.getSubtitle());
                // createdAt holds epoch milliseconds as a string. Example: "86400000" shows as
                // 1970-01-02 00:00:00 when the device zone is UTC and shifts with other zones. A
                // null or empty value leaves the date blank.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                if (item.getCreatedAt() == null || item.getCreatedAt().equals("")) {
                    tvDateB.setText("");
                } else {
                    String createdAt = item.getCreatedAt();
                    tvDateB.setText(sdf.format(new Date(Long.valueOf(createdAt))));

                }
                GlideUtil.load(mContext, ivImg, item.getCover());
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with this course's id, but only when
                        // BaseUtils.fastClick() returns true.
                        if (BaseUtils.fastClick()) {
                            BaseUtils.toActivity(mActivity, OnLineCourseDetailActivity.class, item.getId());
                        }
                    }
                });
            }
        };
        rcyData.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binding.
        unbinder.unbind();
    }
}

/*
 * Shows a paged list of live courses from apiServer.getLiveCourses inside a SmartRefreshLayout,
 * with pull-to-refresh and load-more. Both gestures set the inherited pageNum and isClear before
 * calling getLiveCourse. Its success callback either replaces the list (isClear) or appends the
 * page, then shows or hides the empty view by the total count. Each row opens
 * LiveLessonDetailActivity for its course. setData must run before the first getLiveCourse,
 * because the callback writes into the adapter that setData builds.
 */
package com.elvetra.barablah.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.elvetra.barablah.activity.xuetang.LiveLessonDetailActivity;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.PageInoRequest;
import com.elvetra.barablah.bean.responseBean.SchoolLivecourseResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Vp_purchased extends BaseFragment {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String msg) {

    }

    @BindView(R.id.rcy_data)
    RecyclerView rcyData;
    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    private CommonRecyclerAdapter<SchoolLivecourseResponse.ItemsBean> adapter;
    private ArrayList<SchoolLivecourseResponse.ItemsBean> data = new ArrayList<>();
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = View.inflate(getActivity(), R.layout.vp_kouyu_fragment, null);
        unbinder = ButterKnife.bind(this, inflate);
        // Text and icon are set once here; getLiveCourse shows or hides the view after each
        // successful answer.
        emptyView.setInfo("暂时还没有课程哦～", R.mipmap.icon_no_course);
        setData();
        getLiveCourse();
        srData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page and appends it to the list.
                pageNum++;
                isClear = false;
                getLiveCourse();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, marks the answer to replace the list, and lifts any
                // no-more-data state left by an earlier empty page.
                pageNum = 1;
                isClear = true;
                srData.setNoMoreData(false);
                getLiveCourse();
            }
        });
        return inflate;
    }

    private void getLiveCourse() {
        PageInoRequest numberRequest = new PageInoRequest();
        numberRequest.setPageNo(pageNum);
        numberRequest.setSize(pageSize);
        addDisposable(apiServer.getLiveCourses(numberRequest), new BaseObserver<BaseModel<SchoolLivecourseResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<SchoolLivecourseResponse> schoolLivecourseResponseBaseModel) {
                // Both indicators are finished whichever gesture started the request, so neither
                // spinner stays on.
                srData.finishRefresh();
                srData.finishLoadMore();
                // An empty page stops load-more until the next refresh resets it. A short page
                // that is not empty does not stop it.
                if (schoolLivecourseResponseBaseModel.getData().getItems().size() == 0) {
                    srData.setNoMoreData(true);
                }
                // With isClear the list is replaced. Otherwise only this page is appended, to both
                // data and the adapter, so the two stay the same length.
                if (isClear) {
                    data.clear();
                    data.addAll(schoolLivecourseResponseBaseModel.getData().getItems());
                    adapter.replaceAll(data);
                } else {
                    data.addAll(schoolLivecourseResponseBaseModel.getData().getItems());
                    adapter.addAll(schoolLivecourseResponseBaseModel.getData().getItems());
                }
                // Counts the whole list, not just this page, so an empty later page keeps the
                // existing rows and the empty view stays hidden.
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
                // A failed load-more asks for the same page again next time.
                if (!isClear && pageNum > 1) {
                    pageNum--;
                }
                // The server message is shown as a toast, and the list keeps what it had.
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setData() {
        // Rows are added and replaced without item animations.
        rcyData.setItemAnimator(null);
        rcyData.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonRecyclerAdapter<SchoolLivecourseResponse.ItemsBean>(mActivity, R.layout.item_vp_pucharsed_course, data) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, SchoolLivecourseResponse.ItemsBean item, int position) {
                ImageView img = helper.getView(R.id.iv_img);
                TextView iv_status = helper.getView(R.id.iv_status);
                TextView tv_title = helper.getView(R.id.tv_title);
                TextView tv_sub_title = helper.getView(R.id.tv_sub_title);
                TextView tv_info = helper.getView(R.id.tv_info);
                TextView tv_date_a = helper.getView(R.id.tv_date_a);
                TextView tv_date_b = helper.getView(R.id.tv_date_b);
                iv_status.setText(item.getLiveStatusLabel().getLabel());
                tv_title.setText(item.getCourseName());
                tv_sub_title.setText(item.getSubtitle());
                // Both dates use this pattern in the device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen opens only when BaseUtils.fastClick() returns true.
                        if (BaseUtils.fastClick()) {
                            Intent intent = new Intent(getActivity(), LiveLessonDetailActivity.class);
                            intent.putExtra("id", item.getId());
                            startActivity(intent);
                        }
                    }
                });
                // Times arrive as strings holding milliseconds since the epoch. A null or empty
                // start time shows a single space, and an empty creation time shows nothing. A
                // non-numeric string throws NumberFormatException from Long.valueOf.
                if (item.getStartTime() == null || item.getStartTime().equals("")) {
                    tv_date_a.setText(" ");
                } else {
                    String startTime = item.getStartTime();
                    Date date = new Date(Long.valueOf(startTime));
                    tv_date_a.setText(sdf.format(date));
                }
                if (item.getCreatedAt() == null || item.getCreatedAt().equals("")) {
                    tv_date_b.setText("");
                } else {
                    String startTime = item.getCreatedAt();
                    Date date = new Date(Long.valueOf(startTime));
                    tv_date_b.setText(sdf.format(date));
                }
                tv_info.setText(item.getLecturerName());
                GlideUtil.load(mContext, img, item.getPlaybill());
            }
        };
        rcyData.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three bound views until the next onCreateView binds them again.
        unbinder.unbind();
    }

}

/*
 * Shows a paged, pull-to-refresh list of the user's past lessons, filtered by the type in the
 * fragment arguments, and lets a finished lesson's recording be opened. onCreateView binds the
 * views, builds the adapter in setData and requests the first page. After that, the refresh
 * layout's listener changes the inherited pageNum and isClear fields and calls getLessonList
 * again. Responses replace the list on refresh or are appended on load-more. Each bound row shows
 * a replay button for finished lessons, and a tap on the row passes a non-empty playback address
 * to playUrl, which hands it to another app as video.
 */
package com.elvetra.barablah.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ColorUtils;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.MyLessonHistoryRequest;
import com.elvetra.barablah.bean.responseBean.MyLessonHistoryResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.util.ArrayList;

/**
 * The lint check is silenced because of the int constructor. On recreation the system calls only
 * the no-arg constructor, and onCreateView reads type back from the arguments.
 */
@SuppressLint("ValidFragment")
public class Vp_history_online extends BaseFragment {
    @BindView(R.id.rcy_data)
    RecyclerView rcyData;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;
    Unbinder unbinder;
    private int type;
    /**
     * Rows received so far across all loaded pages; emptied only when a refresh response arrives.
     */
    private ArrayList<MyLessonHistoryResponse.ItemsBean> data = new ArrayList<>();
    private CommonRecyclerAdapter<MyLessonHistoryResponse.ItemsBean> adapter;

    /**
     * Used when the framework instantiates the fragment; type comes from the arguments.
     */
    public Vp_history_online() {
    }

    /**
     * Keeps type in both the field and the arguments bundle; onCreateView overwrites the field
     * from the bundle.
     */
    public Vp_history_online(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        View view = View.inflate(getActivity(), R.layout.vp_kouyu_fragment, null);
        // Binding must come before any use of rcyData, emptyView or srData below.
        unbinder = ButterKnife.bind(this, view);

        rcyData.setNestedScrollingEnabled(true);
        emptyView.setInfo("暂时还没有课程哦～", R.mipmap.icon_no_course);

        // The adapter must exist before the first request, since onSuccess writes into it.
        setData();
        getLessonList();

        srData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page and appends it. A failure makes onError step
                // pageNum back, so if page 3 fails, pageNum returns to 2 and the next pull asks
                // for 3 again.
                pageNum++;
                isClear = false;
                getLessonList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, marks the response to replace the list, and clears
                // the no-more-data flag set by an earlier empty page.
                pageNum = 1;
                isClear = true;
                srData.setNoMoreData(false);
                getLessonList();
            }
        });
        return view;
    }

    private void getLessonList() {
        MyLessonHistoryRequest requestBean = new MyLessonHistoryRequest();
        requestBean.setPageNo(pageNum);
        requestBean.setSize(pageSize);
        // type 1 lists offline lessons, any other value online ones
        requestBean.setLessonType(type == 1 ? "offline" : "online");
        addDisposable(apiServer.getMyLessonHistory(requestBean), new BaseObserver<BaseModel<MyLessonHistoryResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<MyLessonHistoryResponse> responseModel) {
                srData.finishRefresh();
                srData.finishLoadMore();
                // An empty page turns load-more off until a refresh resets the flag.
                if (responseModel.getData().getItems().size() == 0) {
                    srData.setNoMoreData(true);
                }

                // Refresh swaps in the whole new list; load-more appends only the new page to both
                // data and the adapter, so the two stay equal.
                if (isClear) {
                    data.clear();
                    data.addAll(responseModel.getData().getItems());
                    adapter.replaceAll(data);
                } else {
                    data.addAll(responseModel.getData().getItems());
                    adapter.addAll(responseModel.getData().getItems());
                }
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
                // Every failed load-more rolls pageNum back by one, while a failed refresh leaves
                // it at 1. Unlike onSuccess, this path leaves the empty view as it was.
                if (!isClear) {
                    pageNum--;
                }
            }
        });
    }

    private void setData() {
        // With no item animator, replaceAll and addAll redraw rows without change animations.
        rcyData.setItemAnimator(null);
        rcyData.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonRecyclerAdapter<MyLessonHistoryResponse.ItemsBean>(mActivity, R.layout.item_vp_his_online, data) {
            @Override
            public void onUpdate(BaseAdapterHelper baseAdapterHelper, MyLessonHistoryResponse.ItemsBean item, int position) {
                baseAdapterHelper.setText(R.id.tv_course_name, item.getCourseName());
                baseAdapterHelper.setText(R.id.tv_course_desc, item.getLessonSubject());
                baseAdapterHelper.setText(R.id.tv_course_teacher, item.getTeacher());
                // Unlike the date-only list, the lesson time here includes hour and minute in
                // 24-hour form.
                baseAdapterHelper.setText(R.id.tv_course_time, BaseUtils.getTimeFormat(item.getLessonTime(), "yyyy-MM-dd HH:mm"));

                TextView view = baseAdapterHelper.getView(R.id.tv_course_status);
                SuperTextView textExperienceClassAction = baseAdapterHelper.getView(R.id.textExperienceClassAction);
                // Maps the server status to a label: not started, in progress, completed, and
                // expired for any other value.
                switch (item.getLessonStatus()) {
                    case "waiting":
                        view.setText("待开课");
                        break;
                    case "going":
                        view.setText("进行中");
                        break;
                    case "finish":
                        view.setText("已完成");
                        break;
                    default:
                        view.setText("已过期");
                        break;
                }

                // Only finished lessons show the replay button. It takes the first shade when
                // there is no playback address and the second when there is one, and both shader
                // ends get the same color, so the fill is flat. Because rows are recycled, the
                // else branch hides a button left visible by an earlier finished item.
                if ("finish".equals(item.getLessonStatus())) {
                    textExperienceClassAction.setVisibility(View.VISIBLE);
                    textExperienceClassAction.setTextColor(ColorUtils.string2Int("#FFFFFF"));
                    textExperienceClassAction.setText("课程回看");
                    if (TextUtils.isEmpty(item.getPlayback())) {
                        textExperienceClassAction.setShaderStartColor(ColorUtils.string2Int("#BFBFBF"));
                        textExperienceClassAction.setShaderEndColor(ColorUtils.string2Int("#BFBFBF"));
                    } else {
                        textExperienceClassAction.setShaderStartColor(ColorUtils.string2Int("#F6B37F"));
                        textExperienceClassAction.setShaderEndColor(ColorUtils.string2Int("#F6B37F"));
                    }
                } else {
                    textExperienceClassAction.setVisibility(View.GONE);
                }

                // A new listener is set on every bind, so a recycled row opens the playback of the
                // item it now shows. The whole row is the tap target, not only the button, and
                // rows without a playback address do nothing on tap.
                baseAdapterHelper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(item.getPlayback())) {
                            playUrl(item.getPlayback());

                        }
                    }
                });
            }
        };
        rcyData.setAdapter(adapter);
    }

    private void playUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Marks the data as video of any subtype, so the system offers apps that can play video
        // from this URI.
        intent.setDataAndType(Uri.parse(url), "video/*");
        startActivity(intent);
    }


    @Override
    public void showError(String errorMsg) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields when the view hierarchy is torn down; the next
        // onCreateView binds them again.
        unbinder.unbind();
    }
}

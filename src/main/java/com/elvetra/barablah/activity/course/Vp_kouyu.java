/*
 * Lists the user's oral practice exercises page by page from apiServer.getMyOralPractice, with
 * pull-to-refresh and load-more. The paging state shared by these methods is pageNum, pageSize and
 * isClear. Refresh resets to page 1 and replaces the list, load-more advances the page and
 * appends, and a failed load-more steps pageNum back. Each row shows a status label, a status
 * icon, a cover and a scrolling title. A tap opens the dubbing dialog when the item has no
 * lessonId, or DubbingDetailActivity when it does.
 */
package com.elvetra.barablah.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.elvetra.barablah.activity.xuetang.DubbingDetailActivity;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.PageInoRequest;
import com.elvetra.barablah.bean.responseBean.MineAudioExerciseResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.dialog.BeginToDubbingDialogFragment;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.util.ArrayList;

public class Vp_kouyu extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rcy_data)
    RecyclerView rcyData;
    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    private CommonRecyclerAdapter<MineAudioExerciseResponse.ItemsBean> adapter;
    private ArrayList<MineAudioExerciseResponse.ItemsBean> data = new ArrayList<>();
    /**
     * Obtained once in onCreateView and reused for every row tap.
     */
    private BeginToDubbingDialogFragment beginToDubbingDialogFragment;
    /**
     * Together with title, this is copied from the tapped item just before it is handed to the
     * dialog.
     */
    private String cover = "";

    private String title = "";

    @Override
    protected BasePresenter createPresenter() {

        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.vp_kouyu_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        emptyView.setInfo("暂时还没有练习哦～", R.mipmap.icon_no_course);
        beginToDubbingDialogFragment = BeginToDubbingDialogFragment.getInstance();
        setRcyData();
        // The first request uses whatever pageNum and isClear hold at this point.
        getLearnData();
        return view;
    }


    private void getLearnData() {
        PageInoRequest request = new PageInoRequest();
        request.setPageNo(pageNum);
        request.setSize(pageSize);
        addDisposable(apiServer.getMyOralPractice(request), new BaseObserver<BaseModel<MineAudioExerciseResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<MineAudioExerciseResponse> response) {
                // Both are finished because either gesture may have started this request.
                srData.finishRefresh();
                srData.finishLoadMore();
                // An empty page marks the end of the data, which stops further load-more until a
                // refresh resets it.
                if (response.getData().getItems().size() == 0)
                    srData.setNoMoreData(true);
                // On a refresh the list is replaced by this page; on load-more the page is
                // appended.
                if (isClear) {
                    data.clear();
                    data.addAll(response.getData().getItems());
                    adapter.replaceAll(data);
                } else {
                    data.addAll(response.getData().getItems());
                    adapter.addAll(response.getData().getItems());
                }
                // The empty view follows the total list size, not just this page, so an empty
                // later page does not hide rows already loaded.
                if (data.size() == 0)
                    emptyView.show();
                else
                    emptyView.hide();
            }

            @Override
            public void onError(String msg) {
                srData.finishRefresh(false);
                srData.finishLoadMore(false);
                // Rolls back the page step made in onLoadMore. If loading page 3 fails, pageNum
                // returns to 2, so the next load-more asks for page 3 again.
                if (!isClear)
                    pageNum--;
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setRcyData() {
        // Disables item animations for this list.
        rcyData.setItemAnimator(null);
        rcyData.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonRecyclerAdapter<MineAudioExerciseResponse.ItemsBean>(mActivity, R.layout.item_vp_kouyu, data) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, MineAudioExerciseResponse.ItemsBean item, int position) {
                ImageView img_cover = helper.getView(R.id.iv_img);
                ImageView iv_status = helper.getView(R.id.iv_status);
                TextView tv_status = helper.getView(R.id.tv_status);
                Log.d("dfadfasdfsadfasdfasdfsd",item.getExercisesStatus());
                // Maps the five known status codes to labels. The same status is matched again
                // below to pick the icon.
                if(item.getExercisesStatus().equals("unstart"))
                    tv_status.setText("未开始");
                else if(item.getExercisesStatus().equals("exercises"))
                    tv_status.setText("待练习");
                else if(item.getExercisesStatus().equals("unfinish"))
                    tv_status.setText("未完成");
                else if(item.getExercisesStatus().equals("expire"))
                    tv_status.setText("已过期");
                else if(item.getExercisesStatus().equals("finish"))
                    tv_status.setText("已完成");
                GlideUtil.load(mActivity, img_cover, item.getCover(), R.drawable.drawable_bg, R.drawable.drawable_bg);
                TextView tv_title = helper.getView(R.id.tv_title);
                tv_title.setText(item.getTitle());
                // A marquee only scrolls on a single-line view that is selected. A repeat limit of
                // -1 makes it scroll without end.
                tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv_title.setSingleLine(true);
                tv_title.setSelected(true);
                tv_title.setMarqueeRepeatLimit(-1);
                helper.setText(R.id.tv_sub_title, item.getSubtitle());
                helper.setText(R.id.tv_kind, item.getDubCat());
                helper.setText(R.id.tv_teach_name, item.getTeacherName());
                // The exercise date is shown in the yyyy-MM-dd pattern.
                helper.setText(R.id.tv_time, BaseUtils.getTimeFormat(item.getExercisesDate(), "yyyy-MM-dd"));
                // Any other status gets the layout's own icon, so a recycled row drops the icon
                // of the item it showed before.
                switch (item.getExercisesStatus()) {
                    case "finish":
                        iv_status.setImageResource(R.mipmap.lx_state_01);
                        break;
                    case "s":
                        iv_status.setImageResource(R.mipmap.lx_state_02);
                        break;
                    case "3":
                        iv_status.setImageResource(R.mipmap.lx_state_03);
                        break;
                    default:
                        iv_status.setImageResource(R.mipmap.lx_state_02);
                        break;
                }
                // The whole row is clickable, and its listener is replaced on each bind with this
                // item captured.
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (BaseUtils.fastClick()) {
                            // An empty or null lessonId sends the tap to the dialog. Otherwise the
                            // lesson id and exercise id go to the detail screen as "id" and
                            // "exerciseId".
                            if (TextUtils.isEmpty(item.getLessonId())) {
                                cover = item.getCover();
                                title = item.getTitle();
                                beginToDubbingDialogFragment.show(getActivity().getSupportFragmentManager().beginTransaction(), "");
                                beginToDubbingDialogFragment.setIDInfo(item.getDuMaterialId(), item.getExerciseId(),1, cover, title);
                            } else {
                                Intent intent = new Intent(getActivity(), DubbingDetailActivity.class);
                                intent.putExtra("id", item.getLessonId());
                                intent.putExtra("exerciseId", item.getExerciseId());
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
        };
        rcyData.setAdapter(adapter);
        // Both gestures share getLearnData. They differ only in how they set pageNum and isClear
        // first.
        srData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After page 2 has loaded, this requests page 3 and appends it.
                pageNum++;
                isClear = false;
                getLearnData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                isClear = true;
                // Clears an earlier end-of-data mark so that load-more works again after the
                // refresh.
                srData.setNoMoreData(false);
                getLearnData();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Repeats the request with the current pageNum and isClear and resets neither of them.
     */
    public void onRrefreshData() {
        getLearnData();
    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the fragment's view is destroyed.
        unbinder.unbind();
    }
}

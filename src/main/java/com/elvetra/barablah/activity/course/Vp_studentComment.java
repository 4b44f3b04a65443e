/*
 * Shows a paged, pull-to-refresh list of student comments for one course, each row with a star
 * rating, avatar, name, time and text. onCreateView binds the views, registers for EventBus
 * events, builds the adapter and fetches the first page. The pull gesture, the load-more gesture
 * and both MsgType event cases set the inherited pageNum and isClear first and then call
 * getLessonList. Its success callback merges the results into the shared data list the adapter was
 * built on and shows or hides the empty view. onDestroyView undoes both the view binding and the
 * EventBus registration.
 */
package com.elvetra.barablah.activity.course;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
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
import com.elvetra.barablah.base.BaseContent;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.MsgType;
import com.elvetra.barablah.bean.requestBean.CommentListRequest;
import com.elvetra.barablah.bean.responseBean.CommentListResponse;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Vp_studentComment extends BaseFragment {
    @BindView(R.id.rcy_data)
    RecyclerView rcyData;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;
    Unbinder unbinder;
    private CommonRecyclerAdapter<CommentListResponse.ItemsBean> adapter;
    /**
     * Holds every page loaded so far: a refresh clears and refills it, a load-more appends to it.
     */
    private ArrayList<CommentListResponse.ItemsBean> data = new ArrayList<>();
    /**
     * Course whose comments are requested; it stays null after the no-argument constructor until
     * an UPDATE_PAGE9 event sets it.
     */
    private String id;

    public Vp_studentComment(String id) {
        this.id = id;
    }

    /**
     * Android re-creates fragments through this constructor, which leaves id unset, so the course
     * must then arrive through an UPDATE_PAGE9 event.
     */
    public Vp_studentComment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.vp_kouyu_fragment,
                null);
        unbinder = ButterKnife.bind(this, view);
        rcyData.setNestedScrollingEnabled(true);
        // Binding comes first because onEvent touches srData, and a sticky event can reach onEvent
        // as soon as registration happens; the isRegistered check matters because EventBus throws
        // on a second registration of the same object.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        emptyView.setInfo("暂时还没有评论哦～", R.mipmap.icon_no_comment);
        setData();
        getLessonList();

        srData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page and keeps the rows already shown; for example,
                // after page 1 pageNum becomes 2 and page 2's items are appended.
                pageNum++;
                isClear = false;
                getLessonList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh returns to page 1, marks the list for clearing and turns
                // load-more back on, since an earlier empty page may have switched it off.
                pageNum = 1;
                isClear = true;
                srData.setNoMoreData(false);
                getLessonList();
            }
        });
        return view;
    }

    private void getLessonList() {
        Log.i("tttttt", "请求评论的课程id:" + id);
        CommentListRequest request = new CommentListRequest();
        request.setCourseId(id);
        request.setPageNo(pageNum);
        request.setSize(pageSize);
        request.setType("playcourse");

        addDisposable(apiServer.getStudentComments(request),
                new BaseObserver<BaseModel<CommentListResponse>>(this) {
                    @Override
                    public void onSuccess(BaseModel<CommentListResponse> commentResponseBaseModel) {
                        // An empty page is taken as the end: load-more is switched off and pageNum
                        // reset to 1, while data keeps its current rows even when isClear is set.
                        if (commentResponseBaseModel.getData().getItems().size() == 0) {
                            srData.setNoMoreData(true);
                            pageNum = 1;
                        } else {
                            // Takes the page number the server reports, so the next load-more
                            // increments from that value.
                            pageNum = commentResponseBaseModel.getData().getPageNo();
                            if (isClear) {
                                data.clear();
                            }
                            data.addAll(commentResponseBaseModel.getData().getItems());
                            adapter.replaceAll(data);
                        }
                        // The empty view follows the whole list, not the last page, so an empty
                        // later page still leaves the loaded rows visible.
                        if (data.size() == 0) {
                            emptyView.show();
                        } else {
                            emptyView.hide();
                        }
                        // Both finish calls run because this one callback serves both the refresh
                        // gesture and the load-more gesture.
                        srData.finishRefresh();
                        srData.finishLoadMore();
                    }

                    @Override
                    public void onError(String error) {
                        srData.finishRefresh();
                        srData.finishLoadMore();
                        Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void setData() {
        // Without an item animator, replacing rows after each page does not animate.
        rcyData.setItemAnimator(null);
        rcyData.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonRecyclerAdapter<CommentListResponse.ItemsBean>(mActivity,
                R.layout.item_courese_comment, data) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, CommentListResponse.ItemsBean item, int position) {
                RatingBar rb_star = helper.getView(R.id.rb_star);
                rb_star.setRating(item.getScore());
                ImageView iv_head = helper.getView(R.id.iv_head);
                GlideUtil.load(mActivity, iv_head, item.getHeadicon(),
                        R.mipmap.head_default, R.mipmap.head_default, true);
                helper.setText(R.id.tv_name, item.getNickname());
                helper.setText(R.id.tv_time, item.getCreatedAt());
                helper.setText(R.id.tv_content, item.getComment());
            }
        };
        rcyData.setAdapter(adapter);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and unregistering stops later events from calling
        // onEvent against those nulled views.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because delivery is sticky, a MsgType posted before this fragment registered is still passed
     * to onEvent when it registers, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MsgType msgType) {
        if (msgType.getType() == BaseContent.UPDATE_PAGE8) {
            //重新刷新下数据
            isClear = true;
            pageNum = 1;
            srData.setNoMoreData(false);
            getLessonList();
        } else if (msgType.getType() == BaseContent.UPDATE_PAGE9) {
            //课程id
            id = msgType.getMsg();
            pageNum = 1;
            isClear = true;
            srData.setNoMoreData(false);
            getLessonList();
        }
    }
}

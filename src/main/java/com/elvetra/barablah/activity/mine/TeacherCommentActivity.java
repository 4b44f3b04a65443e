/*
 * Shows a paged list of teacher comments with pull-to-refresh and load-more. onCreate binds the
 * views, builds the adapter over commentList, fetches the first page and then wires the refresh
 * listener. Both listener callbacks only set pageNum and isClear before calling
 * getTeacherCommnetList, whose success handler reads isClear to either replace or append.
 * commentList and the adapter are kept in step, so the empty view can be toggled from
 * commentList's size.
 */
package com.elvetra.barablah.activity.mine;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.LessonMycommentResponse;
import com.elvetra.barablah.bean.requestBean.PageInoRequest;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.util.ArrayList;

/**
 * 老师评语
 */
public class TeacherCommentActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and null before that call, so no view may be touched
     * earlier.
     */
    @BindView(R.id.rcy_data) RecyclerView rcyData;
    @BindView(R.id.emptyView) EmptyView emptyView;
    @BindView(R.id.sr_data) SmartRefreshLayout srData;
    //评论数据
    private CommonRecyclerAdapter<LessonMycommentResponse.ItemsBean> adapter;
    //全部数据源
    private ArrayList<LessonMycommentResponse.ItemsBean> commentList = new ArrayList<>();
    private String imgUrl="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_comment);
        // Null when the launching intent carries no img_url extra.
        imgUrl=getIntent().getStringExtra("img_url");
        // Binding must come before emptyView.setInfo and setData, which use the bound views.
        ButterKnife.bind(this);
        topfinish("老师评语");
        emptyView.setInfo("暂时还没有老师评语哦～", R.mipmap.icon_no_comment);
        // The adapter must exist before the first request, because the success callback calls
        // adapter.replaceAll or addAll on it.
        setData();
        getTeacherCommnetList();
        srData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page in append mode; if that request fails, onError rolls
                // pageNum back.
                pageNum++;
                isClear = false;
                getTeacherCommnetList();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts from page 1 in replace mode and re-enables load-more, which an earlier
                // empty page may have switched off.
                pageNum = 1;
                isClear = true;
                srData.setNoMoreData(false);
                getTeacherCommnetList();

            }
        });

    }


    private void setData() {
        rcyData.setLayoutManager(new LinearLayoutManager(mActivity));
        // Each row uses item_comment and is filled from one ItemsBean in onUpdate.
        adapter = new CommonRecyclerAdapter<LessonMycommentResponse.ItemsBean>(mActivity, R.layout.item_comment, commentList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, LessonMycommentResponse.ItemsBean item, int position) {
                SuperTextView imgAvatar = helper.getView(R.id.img_avatar);
                imgAvatar.setUrlImage(item.getImgUrl());
                helper.setText(R.id.tv_name,item.getTeacher());
                // createdAt is turned into a string by concatenation before formatting, so the
                // timestamp is passed to getTimeFormat as text.
                helper.setText(R.id.tv_date, BaseUtils.getTimeFormat(item.getCreatedAt()+"","yyyy-MM-dd HH:mm:ss"));
                helper.setText(R.id.tv_comment,item.getComment());
                helper.setText(R.id.tv_other,item.getCampus());

            }

        };
        rcyData.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen calls apiServer directly through addDisposable.
        return null;
    }


    //**************************************************接口联调代码*****************************************

    /**
     * 获取老师评语列表
     */
    private void getTeacherCommnetList() {
        // Sends the current pageNum and pageSize; callers set pageNum and isClear first, and those
        // values decide where the response goes.
        PageInoRequest pageInoRequest=new PageInoRequest();
        pageInoRequest.setPageNo(pageNum);
        pageInoRequest.setSize(pageSize);
        addDisposable(apiServer.getTeacherComment(pageInoRequest), new BaseObserver<BaseModel<LessonMycommentResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<LessonMycommentResponse> model) {
                // Both are finished because either a refresh or a load-more may have started this
                // request.
                srData.finishRefresh();
                srData.finishLoadMore();
                // An empty page is taken as the end of the list, so load-more stays off until the
                // next refresh.
                if (model.getData().getItems().size()==0){
                    srData.setNoMoreData(true);
                }
                // Replace mode drops earlier pages; after a refresh returning 10 items, the list
                // holds exactly those 10.
                if (isClear) {
                    commentList.clear();
                    commentList.addAll(model.getData().getItems());
                    adapter.replaceAll(commentList);
                } else {
                    // Append mode adds the page to both commentList and the adapter, so the two
                    // stay the same length.
                    commentList.addAll(model.getData().getItems());
                    adapter.addAll(model.getData().getItems());
                }
                // Checked on the whole list, not the page, so an empty later page keeps earlier
                // rows visible.
                if (commentList.size()==0){
                    emptyView.show();
                }else{
                    emptyView.hide();
                }
            }

            @Override
            public void onError(String msg) {
                srData.finishRefresh();
                srData.finishLoadMore();
                // Undoes the increment from onLoadMore so the failed page is asked for again:
                // pageNum 3 fails and drops to 2, and the next load-more requests 3 again.
                if (!isClear && pageNum > 1) {
                    pageNum--;
                }
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

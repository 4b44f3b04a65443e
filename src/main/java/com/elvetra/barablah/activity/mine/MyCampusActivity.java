/*
 * Shows teacher comments in a paged, pull-to-refresh list, with an empty view when there are none.
 * onCreate reads an optional avatar URL from the intent, builds the adapter in setData and then
 * loads the first page. Refresh sets the inherited pageNum back to 1 and sets isClear, while
 * load-more increments pageNum and clears isClear. getTeacherCommnetList then replaces or appends
 * rows according to that flag. A failed load-more rolls pageNum back, so the next load-more asks
 * for the same page again.
 */
package com.elvetra.barablah.activity.mine;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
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
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.util.ArrayList;

public class MyCampusActivity extends BaseActivity {

    @BindView(R.id.rcy_data)
    RecyclerView rcyData;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;

    private CommonRecyclerAdapter<LessonMycommentResponse.ItemsBean> adapter;

    private ArrayList<LessonMycommentResponse.ItemsBean> commentList = new ArrayList<>();
    /**
     * Avatar URL used for every row. It is null when the intent has no img_url extra, which
     * onUpdate checks.
     */
    private String imgUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_my_campus);
        imgUrl = getIntent().getStringExtra("img_url");
        ButterKnife.bind(this);

        topfinish("老师评语");
        emptyView.setInfo("暂时还没有老师评语哦～", R.mipmap.icon_no_comment);

        // The adapter must exist before any response arrives, because onSuccess writes to it.
        setData();
        getTeacherCommnetList();

        srData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                isClear = false;
                getTeacherCommnetList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                isClear = true;
                // Refresh re-enables load-more, which an earlier empty page may have turned off.
                srData.setNoMoreData(false);
                getTeacherCommnetList();
            }
        });

    }

    private void getTeacherCommnetList() {
        PageInoRequest pageInoRequest = new PageInoRequest();
        pageInoRequest.setPageNo(pageNum);
        pageInoRequest.setSize(pageSize);

        addDisposable(apiServer.getTeacherComment(pageInoRequest), new BaseObserver<BaseModel<LessonMycommentResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<LessonMycommentResponse> data) {
                // Both indicators are finished here because the same callback serves the first
                // load, refresh and load-more.
                srData.finishRefresh();
                srData.finishLoadMore();
                // An empty page marks the end. For example, with pageSize 10 and 23 comments, page
                // 3 returns 3 items and sets no flag, and page 4 returns 0 and sets it.
                if (data.getData().getItems().size() == 0) {
                    srData.setNoMoreData(true);
                }
                // commentList is kept in step with the rows shown, because its size decides
                // whether the empty view appears.
                if (isClear) {
                    commentList.clear();
                    commentList.addAll(data.getData().getItems());
                    adapter.replaceAll(commentList);
                } else {
                    commentList.addAll(data.getData().getItems());
                    adapter.addAll(data.getData().getItems());
                }
                if (commentList.size() == 0) {
                    emptyView.show();
                } else {
                    emptyView.hide();
                }
            }

            @Override
            public void onError(String msg) {
                // Passing false ends the indicators in their failed state.
                srData.finishRefresh(false);
                srData.finishLoadMore(false);
                // A failed load-more does not advance the page, so the same page is asked again.
                if (!isClear && pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    private void setData() {
        rcyData.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CommonRecyclerAdapter<LessonMycommentResponse.ItemsBean>(mActivity, R.layout.item_comment, commentList) {
            @Override
            public void onUpdate(BaseAdapterHelper baseAdapterHelper, LessonMycommentResponse.ItemsBean itemsBean, int i) {
                // The avatar is loaded only for a non-null, non-empty URL. Otherwise the layout's
                // own image stays.
                if (imgUrl != null && !imgUrl.equals("")) {
                    ImageView iv = baseAdapterHelper.getView(R.id.img_avatar);
                    GlideUtil.load(MyCampusActivity.this, iv, imgUrl);
                }
                baseAdapterHelper.setText(R.id.tv_name, itemsBean.getTeacher());
                // createdAt is turned into a string by concatenation and formatted as yyyy-MM-dd
                // HH:mm:ss.
                baseAdapterHelper.setText(R.id.tv_date, BaseUtils.getTimeFormat(itemsBean.getCreatedAt() + "", "yyyy-MM-dd HH:mm:ss"));
                baseAdapterHelper.setText(R.id.tv_comment,itemsBean.getComment());
                baseAdapterHelper.setText(R.id.tv_other,itemsBean.getCampus());
            }
        };

        rcyData.setAdapter(adapter);

    }
    /**
     * No presenter is used, and requests go straight through apiServer.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

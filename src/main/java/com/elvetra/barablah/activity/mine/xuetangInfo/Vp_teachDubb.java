/*
 * Shows the user's teaching materials in a grid that pages in from the server, with
 * pull-to-refresh and load-more. onCreateView binds the views, builds the adapter over the shared
 * data list, requests the first page and then wires the refresh layout. Refresh sets pageNum to 1
 * and isClear to true, while load-more advances pageNum and sets isClear to false. When a page
 * arrives, getLiveCourse reads both to decide whether to replace or append, and it rolls pageNum
 * back when a load-more fails. Tapping a cell opens the audio course detail screen for that item.
 */
package com.elvetra.barablah.activity.mine.xuetangInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.xuetang.AudioCourseDetailActivity;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.PageInoRequest;
import com.elvetra.barablah.bean.responseBean.MyMaterialResponse;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.util.ArrayList;

public class Vp_teachDubb extends BaseFragment {

    @BindView(R.id.gv_data)
    GridView gv_data;

    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;

    /**
     * Built once in setData over the data list; getLiveCourse keeps data and the adapter in step
     * on every page.
     */
    private CommonAdapter<MyMaterialResponse.ItemsBean> adapter;
    private ArrayList<MyMaterialResponse.ItemsBean> data = new ArrayList<>();
    Unbinder unbinder;

    @BindView(R.id.emptyView)
    EmptyView emptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.vp_my_jiaocai_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        emptyView.setInfo("暂时还没有教材哦～", R.mipmap.icon_no_course);
        // setData must run before getLiveCourse, because the success callback writes to adapter
        // and would find the field still null otherwise.
        setData();
        getLiveCourse();
        srData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request and onError undoes it, so a
                // failed load-more of page 3 leaves pageNum at 2 and the next attempt asks for
                // page 3 again.
                pageNum++;
                isClear = false;
                getLiveCourse();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                isClear = true;
                // Clears the flag an earlier empty page may have set, so load-more works again
                // after a refresh.
                srData.setNoMoreData(false);
                getLiveCourse();
            }
        });
        return view;
    }



    private void getLiveCourse() {
        PageInoRequest request = new PageInoRequest();
        request.setPageNo(pageNum);
        request.setSize(pageSize);
        addDisposable(apiServer.getmymaterial(request), new BaseObserver<BaseModel<MyMaterialResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<MyMaterialResponse> model) {

                srData.finishRefresh();
                srData.finishLoadMore();
                // Only an empty page stops load-more; a page shorter than pageSize still lets the
                // user ask for the next one.
                if (model.getData().getItems().size() == 0) {
                    srData.setNoMoreData(true);
                }
                // A refresh replaces both the list and the adapter contents, while a load-more
                // appends the page's items to each.
                if (isClear) {
                    data.clear();
                    data.addAll(model.getData().getItems());
                    adapter.replaceAll(data);
                } else {
                    data.addAll(model.getData().getItems());
                    adapter.addAll(model.getData().getItems());
                }
                // Checks the whole accumulated list, so an empty load-more page keeps the shown
                // items and only an empty first page or refresh brings up the empty view.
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
                // A failed refresh leaves pageNum at 1, and the page number is never stepped below
                // 1.
                if (!isClear && pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    private void setData() {
        adapter = new CommonAdapter<MyMaterialResponse.ItemsBean>(mActivity, R.layout.item_jiaocai, data) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, MyMaterialResponse.ItemsBean item, int position) {
                helper.setText(R.id.tv_title, item.getTitle());
                if (item.getCover() != null && !item.getCover().equals("")) {
                    GlideUtil.load((Context) Vp_teachDubb.this.mContext, (ImageView) helper.getView(R.id.iv_image), item.getCover());
                }
                // The listener is set again on each bind so it captures the current item, and it
                // passes that item's id to the detail screen as a String extra named "id".
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), AudioCourseDetailActivity.class);
                        intent.putExtra("id", String.valueOf(item.getId()));
                        startActivity(intent);
                    }
                });
            }
        };
        gv_data.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields that ButterKnife set in onCreateView.
        unbinder.unbind();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go straight through apiServer and addDisposable.
        return null;
    }

    @Override
    public void showError(String msg) {

    }
}

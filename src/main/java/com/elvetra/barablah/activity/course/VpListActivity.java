/*
 * Shows a paged grid of all student works from apiServer.getAllStudentWorks and opens a work's
 * detail screen when a cell is tapped. onCreate binds the views, lets initRcyData build the grid
 * adapter and the refresh/load-more listener, then fetches page 1. Every later fetch goes through
 * getAllWorks. The inherited pageNum and isClear fields carry state from the listener to the
 * response callback: refresh goes back to page 1 and replaces the rows, and load-more moves to the
 * next page and appends. data_new holds the same rows as the adapter and decides whether the empty
 * view is shown.
 */
package com.elvetra.barablah.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.xuetang.MyDubbingDetailActivity;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.MyVideoWorkListRequest;
import com.elvetra.barablah.bean.responseBean.VideoWorkListByCatResponse;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.util.ArrayList;

public class VpListActivity extends BaseActivity {

    @BindView(R.id.tv_tl_title)
    TextView tvTlTitle;
    @BindView(R.id.tv_tl_right)
    TextView tvTlRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gv_data)
    GridView gvData;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.dynamicRefreshLayout)
    SmartRefreshLayout dynamicRefreshLayout;

    /**
     * Created once in initRcyData. The response callback and the tap handler both assume it exists
     * before any response arrives.
     */
    private CommonAdapter<VideoWorkListByCatResponse.ItemsBean> adapter_new;
    /**
     * Every row shown so far, kept in step with adapter_new by the success callback. Its size, not
     * the page size, decides whether the empty view appears.
     */
    private ArrayList<VideoWorkListByCatResponse.ItemsBean> data_new=new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used: this screen calls apiServer directly through addDisposable.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vp_list);
        // Binding must follow setContentView, because the lookups search the layout just set.
        // initRcyData and getAllWorks below use the bound views.
        ButterKnife.bind(this);
        setToolBar("最新作品", "");
        emptyView.setInfo("暂无相关数据", R.mipmap.icon_no_course);
        // Runs before the first fetch so the callback always finds adapter_new set.
        initRcyData();
        pageNum = 1;
        getAllWorks();
    }

    private void initRcyData() {
        adapter_new = new CommonAdapter<VideoWorkListByCatResponse.ItemsBean>(mActivity, R.layout.item_student_work, data_new) {
            @Override
            public void onUpdate(BaseAdapterHelper holder, VideoWorkListByCatResponse.ItemsBean item, int position) {
                ImageView iv_img = holder.getView(R.id.iv_img);
                // drawable_bg serves as both placeholder and error image, so a missing or failed
                // cover looks the same as one still loading.
                GlideUtil.load(mContext, iv_img, item.getCoverUrl(), R.drawable.drawable_bg, R.drawable.drawable_bg);
                holder.setText(R.id.tv_student_name, item.getStudentName());
                holder.setText(R.id.tv_zan_count, item.getNums());
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_content, item.getSubTitle());
                // The listener is set again on each bind, so a reused cell always opens the work
                // it currently shows.
                holder.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, MyDubbingDetailActivity.class);
                        // The detail screen receives the id as a Long extra under the key id.
                        intent.putExtra("id", Long.valueOf(item.getId()));
                        startActivity(intent);
                    }
                });
            }
        };
        gvData.setAdapter(adapter_new);


        dynamicRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 loaded, pageNum becomes 3 and that page's rows are
                // appended rather than replacing the grid.
                pageNum++;
                isClear = false;
                getAllWorks();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                isClear = true;
                // Clears an earlier no-more-data mark so load-more works again after refreshing.
                dynamicRefreshLayout.setNoMoreData(false);
                getAllWorks();
            }
        });
    }

    /**
     * Builds the request from the inherited pageNum and pageSize with the time-order flag set and
     * the count-order flag cleared. The observer then applies the result according to isClear.
     */
    private void getAllWorks() {
        MyVideoWorkListRequest myVideoWorkListRequest = new MyVideoWorkListRequest();
        myVideoWorkListRequest.setTimeOrder(true);
        myVideoWorkListRequest.setNumOrder(false);
        myVideoWorkListRequest.setPageNo(pageNum);
        myVideoWorkListRequest.setSize(pageSize);
        addDisposable(apiServer.getAllStudentWorks(myVideoWorkListRequest), new BaseObserver<BaseModel<VideoWorkListByCatResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<VideoWorkListByCatResponse> videoWorkListByCatResponseBaseModel) {
                if (videoWorkListByCatResponseBaseModel != null) {
                    // Both indicators are finished, whichever gesture started the request.
                    dynamicRefreshLayout.finishRefresh();
                    dynamicRefreshLayout.finishLoadMore();
                    // An empty page marks the list as exhausted, so load-more stops requesting
                    // pages until a refresh clears the mark.
                    if (videoWorkListByCatResponseBaseModel.getData().getItems().size() == 0) {
                        dynamicRefreshLayout.setNoMoreData(true);
                    }

                    // Refresh replaces every row. Load-more adds only this page to both data_new
                    // and the adapter, so the two hold the same rows.
                    if (isClear){
                        data_new.clear();
                        data_new.addAll(videoWorkListByCatResponseBaseModel.getData().getItems());
                        adapter_new.replaceAll(data_new);
                    }else{
                        data_new.addAll(videoWorkListByCatResponseBaseModel.getData().getItems());
                        adapter_new.addAll(videoWorkListByCatResponseBaseModel.getData().getItems());
                    }

                    // Checks the whole list, not this page: an empty later page leaves the earlier
                    // rows visible.
                    if (data_new.size() == 0) {
                        emptyView.show();
                    } else {
                        emptyView.hide();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Passing false reports the refresh or load-more to the layout as failed.
                dynamicRefreshLayout.finishRefresh(false);
                dynamicRefreshLayout.finishLoadMore(false);
                // Undoes onLoadMore's increment so a retry asks for the same page. For example, a
                // failed request for page 3 leaves pageNum at 2, and the next load-more asks for 3
                // again.
                if (!isClear && pageNum > 1) {
                    pageNum--;
                }
                Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

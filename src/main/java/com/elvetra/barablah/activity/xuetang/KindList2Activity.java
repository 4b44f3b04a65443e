/*
 * Shows a paged, pull-to-refresh grid of items in one of two modes, chosen by the int extra "id".
 * With -1 it loads the popular dubbing list through RetrofitUtils and RxJavaUtils. With any other
 * value it loads audio courses for that tag id through apiServer and BaseObserver. Both modes
 * share the inherited pageNum and isClear fields: refresh resets to page 1 and replaces the list,
 * load-more moves to the next page and appends, and a failed load-more steps the page back.
 * Tapping an item opens DubbingDetailActivity with that item's id as a string.
 */
package com.elvetra.barablah.activity.xuetang;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.PopularDubbingBean;
import com.elvetra.barablah.bean.requestBean.GetAudioCourseAllResponse;
import com.elvetra.barablah.bean.responseBean.GetAllEduAudioCourseInfoResponse;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.HomePopularDubbingListRequest;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.util.ArrayList;

import retrofit2.HttpException;

public class KindList2Activity extends BaseActivity {

    @BindView(R.id.gv_data)
    GridView gvData;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.dynamicRefreshLayout)
    SmartRefreshLayout dynamicRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tl_right)
    TextView tvTlRight;
    @BindView(R.id.tv_tl_title)
    TextView tvTlTitle;
    private String strTitle;
    /**
     * -1 also results when the extra is missing, so an intent without an id falls into the
     * popular-dubbing mode.
     */
    private int id;
    /**
     * Mirrors the adapter's contents in tag mode; its size, not the last page's size, decides
     * whether the empty view shows.
     */
    private ArrayList<GetAllEduAudioCourseInfoResponse.ItemsBean> kindList = new ArrayList<>();
    private CommonAdapter<GetAllEduAudioCourseInfoResponse.ItemsBean> kindLsitAdapter;
    /**
     * Mirrors the popular-mode adapter, so grid positions index straight into it on click.
     */
    private ArrayList<PopularDubbingBean.DataBean.ItemsBean> hotList = new ArrayList<>();
    private CommonAdapter<PopularDubbingBean.DataBean.ItemsBean> hotAdapter;

    /**
     * No presenter is used; the requests below are issued directly from the activity.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding searches the window's
        // views for the annotated ids.
        setContentView(R.layout.activity_kind_list2);
        ButterKnife.bind(this);
        strTitle = getIntent().getStringExtra("title");
        id = getIntent().getIntExtra("id",-1);
        setToolBar(strTitle,"");
        emptyView.setInfo("暂无相关数据",R.mipmap.icon_no_course);

        // Only one of the two adapters is ever created, so code for the other mode must never
        // touch its null adapter.
        if(id==-1){
            hotAdapter = new CommonAdapter<PopularDubbingBean.DataBean.ItemsBean>(mActivity,R.layout.item_vedio,hotList) {
                @Override
                public void onUpdate(BaseAdapterHelper baseAdapterHelper, PopularDubbingBean.DataBean.ItemsBean item, int layoutPosition) {
                    ImageView imageView = baseAdapterHelper.getView(R.id.iv_img);
                    baseAdapterHelper.setText(R.id.tv_title,item.getTitle());
                    baseAdapterHelper.setText(R.id.tv_content,item.getSubtitle());
                    // Both modes reuse the video item layout but hide its price and VIP views.
                    baseAdapterHelper.getView(R.id.tv_price).setVisibility(View.GONE);
                    baseAdapterHelper.getView(R.id.tv_vip).setVisibility(View.GONE);
                    GlideUtil.load(mActivity,imageView,item.getCover(),R.drawable.drawable_bg,R.drawable.drawable_bg);
                }
            };
            gvData.setAdapter(hotAdapter);
            // The lambda's id parameter is the row id and shadows the field; the item id comes
            // from hotList at the clicked position.
            gvData.setOnItemClickListener((parent, view, position, id) -> BaseUtils.toActivity(mActivity, DubbingDetailActivity.class,hotList.get(position).getId()+""));
        }else {
            kindLsitAdapter = new CommonAdapter<GetAllEduAudioCourseInfoResponse.ItemsBean>(mActivity,R.layout.item_vedio,kindList) {
                @Override
                public void onUpdate(BaseAdapterHelper baseAdapterHelper, GetAllEduAudioCourseInfoResponse.ItemsBean item, int layoutPosition) {
                    ImageView imageView = baseAdapterHelper.getView(R.id.iv_img);
                    baseAdapterHelper.setText(R.id.tv_title,item.getTitle());
                    baseAdapterHelper.setText(R.id.tv_content,item.getSubtitle());
                    baseAdapterHelper.getView(R.id.tv_price).setVisibility(View.GONE);
                    baseAdapterHelper.getView(R.id.tv_vip).setVisibility(View.GONE);
                    GlideUtil.load(mActivity,imageView,item.getCover(),R.drawable.drawable_bg,R.drawable.drawable_bg);
                    // Tag mode sets the listener on the row view at each bind, so a recycled row
                    // always opens the item it currently shows.
                    baseAdapterHelper.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BaseUtils.toActivity(mActivity, DubbingDetailActivity.class,item.getId()+"");
                        }
                    });

                }
            };
            gvData.setAdapter(kindLsitAdapter);
        }
        dynamicRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more: request the next page and append it to the current list.
                pageNum++;
                isClear=false;
                getPopularDubbingList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh: go back to page 1, replace the list, and clear any earlier end-of-data
                // flag so load-more works again.
                pageNum=1;
                isClear=true;
                dynamicRefreshLayout.setNoMoreData(false);
                getPopularDubbingList();
            }
        });
        // Initial load with whatever pageNum and isClear hold on creation.
        getPopularDubbingList();

    }

    /**
     * Serves both modes: the id field decides which endpoint is called, and each page holds 10
     * items.
     */
    private void getPopularDubbingList() {
        if(id==-1){
            HomePopularDubbingListRequest homePopularDubbingListRequest = new HomePopularDubbingListRequest(pageNum,10);
            RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().getPopularDubbingList(homePopularDubbingListRequest), this, new RxJavaCallBack<PopularDubbingBean>() {
                @Override
                public void onSuccess(PopularDubbingBean bean) {
                    if(bean!=null){
                        // Both indicators are finished because the callback does not track whether
                        // a refresh or a load-more started the request.
                        dynamicRefreshLayout.finishRefresh();
                        dynamicRefreshLayout.finishLoadMore();
                        // An empty page marks the end of data, which stops further load-more
                        // requests until the next refresh.
                        if(bean.getData().getItems().size()==0){
                            dynamicRefreshLayout.setNoMoreData(true);
                        }
                        // Replace on refresh, append on load-more. For example, page 1 with 10
                        // items gives hotList 10 entries; page 2 with 4 items appends those 4 to
                        // both hotList and the adapter, giving 14.
                        if(isClear){
                            hotList.clear();
                            hotList.addAll(bean.getData().getItems());
                            hotAdapter.replaceAll(hotList);
                        }else {
                            hotList.addAll(bean.getData().getItems());
                            hotAdapter.addAll(bean.getData().getItems());
                        }

                        if(hotList.size()==0){
                            emptyView.show();
                        }else {
                            emptyView.hide();
                        }
                    }
                }

                @Override
                public void onRequestError(PopularDubbingBean body) {
                    dynamicRefreshLayout.finishRefresh();
                    dynamicRefreshLayout.finishLoadMore();
                    // Undoes the load-more increment so the same page is retried. For example,
                    // loading page 3 fails, so pageNum goes back to 2 and the next load-more asks
                    // for 3 again; a failed refresh keeps page 1.
                    if(!isClear && pageNum>1){
                        pageNum--;
                    }
                }

                @Override
                public void onErrorResponse(Throwable e) {
                    // An HTTP error with a readable body has already gone through onRequestError.
                    if (!(e instanceof HttpException)) {
                        // Other failures, such as network exceptions, run the same cleanup and
                        // page rollback with no body.
                        onRequestError(null);
                    }
                }
            });
        }else {
            // Tag-filtered query for the current page with page size 10.
            GetAudioCourseAllResponse getAudioCourseAllResponse = new GetAudioCourseAllResponse();
            getAudioCourseAllResponse.setTagId(id);
            getAudioCourseAllResponse.setSize(10);
            getAudioCourseAllResponse.setPageNo(pageNum);
            addDisposable(apiServer.getAudioCourseAll(getAudioCourseAllResponse), new BaseObserver<BaseModel<GetAllEduAudioCourseInfoResponse>>(this) {
                @Override
                public void onSuccess(BaseModel<GetAllEduAudioCourseInfoResponse> model) {
                    dynamicRefreshLayout.finishRefresh();
                    dynamicRefreshLayout.finishLoadMore();
                    // Same end-of-data, replace-or-append and empty-view rules as the popular
                    // mode, applied to kindList and its adapter.
                    if(model.getData().getItems().size()==0){
                        dynamicRefreshLayout.setNoMoreData(true);
                    }
                    if(isClear){
                        kindList.clear();
                        kindList.addAll(model.getData().getItems());
                        kindLsitAdapter.replaceAll(kindList);
                    }else {
                        kindList.addAll(model.getData().getItems());
                        kindLsitAdapter.addAll(model.getData().getItems());
                    }

                    if(kindList.size()==0){
                        emptyView.show();
                    }else {
                        emptyView.hide();
                    }
                }
                @Override
                public void onError(String msg) {
                    dynamicRefreshLayout.finishRefresh();
                    dynamicRefreshLayout.finishLoadMore();
                    // Same page rollback as in the popular mode, so a failed load-more retries the
                    // same page.
                    if(!isClear && pageNum>1){
                        pageNum--;
                    }
                }
            });
        }

    }
}

/*
 * Shows a paged grid of popular dubbing items fetched from the API and opens a detail screen when
 * an item is tapped. onCreate builds the adapter over hotPeiList, hooks pull-to-refresh and
 * load-more to getPopularDubbingList, then loads the first page. Refresh resets pageNum to 1 and
 * sets isClear, so the next response replaces the list. Load-more advances pageNum and clears
 * isClear, so the response is appended. Each response handler keeps hotPeiList and the adapter's
 * items in step.
 */
package com.elvetra.barablah.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.xuetang.DubbingDetailActivity;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.PopularDubbingBean;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.HomePopularDubbingListRequest;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.util.ArrayList;

import retrofit2.HttpException;

public class MoreDobbingListActivity extends BaseActivity {
    /**
     * Item clicks read the id from this list by position, so it must hold the same items in the
     * same order as the adapter.
     */
    private ArrayList<PopularDubbingBean.DataBean.ItemsBean> hotPeiList = new ArrayList<>();
    private CommonAdapter<PopularDubbingBean.DataBean.ItemsBean> hotPeiAdaoter;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_more );
        ButterKnife.bind( this );
        setToolBar( "热门配音列表", "" );
        emptyView.setInfo( "暂无相关数据", R.mipmap.icon_no_course );
        hotPeiAdaoter = new CommonAdapter<PopularDubbingBean.DataBean.ItemsBean>( mActivity, R.layout.item_vedio, hotPeiList ) {
            @Override
            public void onUpdate( BaseAdapterHelper baseAdapterHelper, PopularDubbingBean.DataBean.ItemsBean itemsBean, int i ) {
                ImageView ivImg = baseAdapterHelper.getView( R.id.iv_img );
                baseAdapterHelper.setText( R.id.tv_title, itemsBean.getTitle() );
                baseAdapterHelper.setText( R.id.tv_content, itemsBean.getSubtitle() );
                // The item layout carries price and VIP views that this list hides on every bind.
                baseAdapterHelper.getView( R.id.tv_price ).setVisibility( View.GONE );
                baseAdapterHelper.getView( R.id.tv_vip ).setVisibility( View.GONE );
                GlideUtil.load( mActivity, ivImg, itemsBean.getCover(), R.drawable.drawable_bg, R.drawable.drawable_bg );
                // A fresh listener is set on each bind and replaces the one from the row's
                // previous position, so i always matches the row being shown.
                baseAdapterHelper.getView().setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View view ) {
                        // fastClick gates the jump to the detail screen. The item id is passed to
                        // the detail screen as a string.
                        if (BaseUtils.fastClick()) {
                            BaseUtils.toActivity( mActivity, DubbingDetailActivity.class, hotPeiList.get( i ).getId() + "" );
                        }
                    }
                } );
            }
        };
        gvData.setAdapter( hotPeiAdaoter );
        dynamicRefreshLayout.setOnRefreshLoadMoreListener( new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore( @NonNull RefreshLayout refreshLayout ) {
                // pageNum is advanced before the request, and onRequestError steps it back if that
                // page fails.
                pageNum++;
                isClear = false;
                getPopularDubbingList();
            }

            @Override
            public void onRefresh( @NonNull RefreshLayout refreshLayout ) {
                // Refresh restarts at page 1 and re-enables load-more, which an earlier empty page
                // may have switched off.
                pageNum = 1;
                isClear = true;
                dynamicRefreshLayout.setNoMoreData( false );
                getPopularDubbingList();
            }
        } );
        getPopularDubbingList();
    }

    private void getPopularDubbingList() {
        // The request uses pageNum and pageSize as they stand when it is built.
        HomePopularDubbingListRequest homePopularDubbingListRequest = new HomePopularDubbingListRequest( pageNum, pageSize );
        RxJavaUtils.useInAppCompatActivity( RetrofitUtils.getApiServer().getPopularDubbingList( homePopularDubbingListRequest ), this, new RxJavaCallBack<PopularDubbingBean>() {
            @Override
            public void onSuccess( PopularDubbingBean bean ) {
                // Both finish calls run on every success, since this handler cannot tell whether a
                // refresh or a load-more started the request.
                dynamicRefreshLayout.finishRefresh();
                dynamicRefreshLayout.finishLoadMore();
                // An empty page is taken as the end of the data. For example, if items end on page
                // 3, the load-more asking for page 4 gets zero items and paging stops until the
                // next refresh.
                if (bean.getData().getItems().size() == 0) {
                    dynamicRefreshLayout.setNoMoreData( true );
                }

                // A refresh replaces everything. Otherwise only the new page is added to both
                // hotPeiList and the adapter, which keeps the two the same length.
                if (isClear) {
                    hotPeiList.clear();
                    hotPeiList.addAll( bean.getData().getItems() );
                    hotPeiAdaoter.replaceAll( hotPeiList );
                } else {
                    hotPeiList.addAll( bean.getData().getItems() );
                    hotPeiAdaoter.addAll( bean.getData().getItems() );
                }
                // The empty view depends on the whole list being empty, not just the latest page.
                if (hotPeiList.size() == 0) {
                    emptyView.show();
                } else {
                    emptyView.hide();
                }
            }

            @Override
            public void onRequestError( PopularDubbingBean promotionDataBean ) {
                dynamicRefreshLayout.finishRefresh( false );
                dynamicRefreshLayout.finishLoadMore( false );
                // Only a failed load-more rolls pageNum back, so a retry asks for the same page.
                // For example, a failed request for page 3 leaves pageNum at 2. A failed refresh
                // stays on page 1.
                if (!isClear && pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onErrorResponse( Throwable e ) {
                // An HTTP error with a readable body has already gone through onRequestError.
                if (!(e instanceof HttpException)) {
                    // Other failures reuse onRequestError with no bean, which stops both spinners
                    // and undoes the page step.
                    onRequestError( null );
                }
            }
        } );
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; requests are made directly from this activity.
        return null;
    }

    @BindView( R.id.tv_tl_title )
    TextView tvTlTitle;
    @BindView( R.id.tv_tl_right )
    TextView tvTlRight;
    @BindView( R.id.toolbar )
    Toolbar toolbar;
    @BindView( R.id.gv_data )
    GridView gvData;
    @BindView( R.id.emptyView )
    EmptyView emptyView;
    @BindView( R.id.dynamicRefreshLayout )
    SmartRefreshLayout dynamicRefreshLayout;
}

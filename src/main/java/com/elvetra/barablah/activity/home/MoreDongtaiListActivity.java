/*
 * Lists dynamic entries, fetched once from the advertisement endpoint, in a vertical RecyclerView,
 * and opens DongtaiDetailActivity with the tapped item attached to the intent. onCreate binds the
 * layout and sets the title. setData then attaches the adapter before getDynamicList starts the
 * request, so the response can be appended to an adapter that already exists. data and the adapter
 * are both appended from the same response, so a click position indexes data correctly.
 */
package com.elvetra.barablah.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.AdvertisementBean;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.HomeAdvertisingContentRequest;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Date;

public class MoreDongtaiListActivity extends BaseActivity {

    @BindView( R.id.rcy_data )
    RecyclerView rcyData;
    @BindView( R.id.titlebar )
    CommonTitleBar titlebar;

    private CommonRecyclerAdapter<AdvertisementBean.DataBean.ItemsBean> adapter;
    private int currentPageNumber = 1;//当前页
    private int pageSize = 10;//每页10项数据
    private boolean isRefreshing = false;//标识是否正在刷新
    private boolean isLoadingMore = false;//标识是否正在加载更多
    private int totalCount = 0;//网络获取的总数据条目
    /**
     * Holds the same items as the adapter, and the click handler reads the item to send from here
     * by position.
     */
    private ArrayList<AdvertisementBean.DataBean.ItemsBean> data = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_more_dongtai_list );
        ButterKnife.bind( this );
        topfinish( "动态列表" );
        initView();
        setData();
    }

    private void getDynamicList() {
        // The progress dialog opened here is closed in each of the four callbacks below.
        showDialog( "正在获取动态列表" );
        HomeAdvertisingContentRequest homeAdvertisingContentRequest = new HomeAdvertisingContentRequest( 5 );
        RxJavaUtils.useInAppCompatActivity( RetrofitUtils.getApiServer().getAdvertisementData( homeAdvertisingContentRequest ), this, new RxJavaCallBack<AdvertisementBean>() {
            @Override
            public void onSuccess( AdvertisementBean bean ) {
                dissmissDialog();
                // A null bean skips the append and leaves the list as it was, though the dialog is
                // still dismissed.
                if (bean != null) {
                    data.addAll( bean.getData().getItems() );
                    adapter.addAll( bean.getData().getItems() );
                }
            }

            @Override
            public void onRequestError( AdvertisementBean bean ) {
                dissmissDialog();
            }

            @Override
            public void onErrorResponse( Throwable e ) {
                super.onErrorResponse( e );
                dissmissDialog();
            }

            @Override
            public void onNextHappenError( AdvertisementBean bean ) {
                super.onNextHappenError( bean );
                dissmissDialog();
            }
        } );
    }

    private void setData() {
        rcyData.setLayoutManager( new LinearLayoutManager( mContext ) );
        adapter = new CommonRecyclerAdapter<AdvertisementBean.DataBean.ItemsBean>( mActivity, R.layout.item_dongtai, data ) {
            @Override
            public void onUpdate( BaseAdapterHelper holder, AdvertisementBean.DataBean.ItemsBean itemsBean, int position ) {
                // updatedAt is passed to new Date, so it is read as milliseconds since the epoch
                // and shown with a 24-hour clock down to the second.
                holder.setText( R.id.tv_dongtai_desc, itemsBean.getTitle() )
                        .setText( R.id.textDongTaiTime, TimeUtils.date2String( new Date( itemsBean.getUpdatedAt() ), "yyyy-MM-dd HH:mm:ss" ) );
                ImageView view = holder.getView( R.id.iv_img );
                // Images are center-cropped and then rounded with a 5 dp radius, converted to
                // pixels. The background drawable shows while loading, for a null URL, and on
                // failure.
                RequestOptions options = new RequestOptions()
                        .apply( new RequestOptions().transforms( new CenterCrop(), new RoundedCorners( ConvertUtils.dp2px( 5f ) ) ) )
                        .placeholder( R.drawable.drawable_bg )
                        .fallback( R.drawable.drawable_bg )
                        .error( R.drawable.drawable_bg );
                Glide.with( mActivity ).load( itemsBean.getPicture() ).apply( options ).into( view );
            }
        };
        // The whole item is put in the intent, so its bean type must be one that putExtra accepts,
        // such as Serializable or Parcelable.
        adapter.setOnItemClickListener( ( holder, view, position ) -> {
            if (BaseUtils.fastClick()) {
                Intent intent = new Intent( MoreDongtaiListActivity.this, DongtaiDetailActivity.class );
                intent.putExtra( "itemBean", data.get( position ) );
                startActivity( intent );
            }
        } );
        rcyData.setAdapter( adapter );
        // The request starts only after the adapter is set, because onSuccess calls
        // adapter.addAll.
        getDynamicList();

    }

    private void initView() {

    }
}

/*
 * Lists gifts that can be exchanged for credits, loaded page by page from apiServer.getShopList
 * for the campus id passed in the intent. onCreate builds the adapter in initData before the first
 * getShopList call, because the response handler writes into that adapter. Pull-to-refresh resets
 * to page 1 and replaces the list, while load-more advances pageNum and appends. The shared
 * pageNum and isClear fields tell the single response handler which of the two to do, and a failed
 * load-more rolls pageNum back.
 */
package com.elvetra.barablah.activity.shop;

import android.os.Bundle;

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
import com.elvetra.barablah.bean.requestBean.GiftListRequest;
import com.elvetra.barablah.bean.responseBean.GiftListResponse;
import com.elvetra.barablah.utils.BaseUtils;

import java.util.ArrayList;
import java.util.List;

public class CreditExchangeShopMallActivity extends BaseActivity {
    @BindView(R.id.creditGoodsRecyclerView)
    RecyclerView creditGoodsRecyclerView;
    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;

    private CommonRecyclerAdapter<GiftListResponse.ItemsBean> adapter;
    /**
     * The click handler indexes this list by adapter position, so it must hold the same items in
     * the same order as the adapter shows.
     */
    private List<GiftListResponse.ItemsBean> giftList = new ArrayList<>();
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_exchange_shop_mall);
        ButterKnife.bind(this);
        setToolBar("学分兑换商城","");
        // Sent as the campus id on every request; null when the intent has no "id" extra.
        id=getIntent().getStringExtra("id");
        initData();
        getShopList();
        srData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                isClear = false;
                getShopList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                isClear = true;
                // Clears any no-more-data state that an earlier empty page set, so load-more works
                // again after a refresh.
                srData.setNoMoreData(false);
                getShopList();
            }
        });
    }
    private void getShopList(){
        GiftListRequest request=new GiftListRequest();
        request.setCampusId(id);
        request.setPageNo(pageNum);
        request.setSize(pageSize);
        addDisposable(apiServer.getShopList(request), new BaseObserver<BaseModel<GiftListResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GiftListResponse> giftListResponseBaseModel) {
                srData.finishRefresh();
                srData.finishLoadMore();
                // An empty page marks the end; for example, if page 3 comes back with no items,
                // the footer stops offering load-more until a refresh.
                if(giftListResponseBaseModel.getData().getItems().size()==0){
                    srData.setNoMoreData(true);
                }
                if(isClear){
                    giftList.clear();
                    giftList.addAll(giftListResponseBaseModel.getData().getItems());
                    adapter.replaceAll(giftList);
                }else {
                    giftList.addAll(giftListResponseBaseModel.getData().getItems());
                    adapter.addAll(giftListResponseBaseModel.getData().getItems());
                }
            }

            @Override
            public void onError(String e) {
                srData.finishRefresh();
                srData.finishLoadMore();
                // Only a failed load-more rolls back: if page 3 fails, pageNum returns to 2, so
                // the next load-more asks for page 3 again. A failed refresh stays on page 1.
                if (!isClear && pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }
    private void initData(){
        // With no item animator, replaceAll and addAll redraw rows without change animations.
        creditGoodsRecyclerView.setItemAnimator(null);
        adapter = new CommonRecyclerAdapter<GiftListResponse.ItemsBean>(mContext, R.layout.layout_credit_exchange_goods,giftList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, GiftListResponse.ItemsBean item, int position) {
                SuperTextView textGoodsImage = helper.getView(R.id.textGoodsImage);
                textGoodsImage.setUrlImage(item.getImages());
                helper.setText(R.id.textGoodsName, item.getGiftName())
                        .setText(R.id.textNeedCredit, item.getScore() + "学分");
            }
        };
        creditGoodsRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((holder, view, position) -> {
            // fastClick gates repeated taps, and the tapped gift's id from giftList goes to the
            // detail screen.
            if (BaseUtils.fastClick()) {
                BaseUtils.toActivity(mActivity, CreditGoodsDetailActivity.class, giftList.get(position).getId());
            }
        });
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

/*
 * Builds the shop tab. onCreateView inflates fragment_shop, binds views and keeps the Unbinder,
 * requests banner ads, sets up the grid, and connects the cart icon, the all-kinds entry and the
 * credit-exchange entry to open other activities. The ad request passes through RetrofitUtils and
 * RxJavaUtils with this fragment attached. On success, the item list goes to the XBanner, which
 * loads each picture into a SuperTextView and sends clicks to BaseUtils.toActivity. Every callback
 * path dismisses the loading dialog. onDestroyView releases the bindings.
 */
package com.elvetra.barablah.activity.shop;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.coorchice.library.SuperTextView;
import com.stx.xhb.xbanner.XBanner;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.AdvertisementBean;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.HomeAdvertisingContentRequest;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;
import com.elvetra.barablah.utils.widget.NoScrollGridView;

import java.util.ArrayList;

public class ShopFragment extends BaseFragment {
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.gv_shop)
    NoScrollGridView gvShop;
    @BindView(R.id.image_shopCar)
    ImageView imageShopCar;
    @BindView(R.id.linearAllKinds)
    LinearLayout linearAllKinds;
    @BindView(R.id.linearTimeLimitedPromotion)
    LinearLayout linearTimeLimitedPromotion;
    @BindView(R.id.linearCreditExchange)
    LinearLayout linearCreditExchange;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;
    private ArrayList<Integer> images = new ArrayList<>();


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Empty, so ad request failures only dismiss the dialog and show nothing to the user.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_shop, null);
        // Must come before initData, initRcyData and the listeners below, because all of them
        // dereference bound fields.
        unbinder = ButterKnife.bind(this, view);
        // Only starts the request; the banner is filled later, when the result arrives.
        initData();
        initRcyData();
        imageShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToShopCar();
            }
        });
        linearAllKinds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //所有分类点击事件
                ActivityUtils.startActivity(GoodsListActivity.class);
            }
        });
        linearCreditExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //商城积分兑换
                ActivityUtils.startActivity(CreditExchangeShopMallActivity.class);

            }
        });
        return view;
    }

    public void goToShopCar() {
        //进入购物车页面
        ActivityUtils.startActivity(ShopCarActivity.class);
    }

    private void initData() {
        getShopAdvertisementData();
    }

    //3 是广告
    private void getShopAdvertisementData() {
        // Every callback below calls dissmissDialog, so a loading dialog, if one is showing,
        // closes on success, on a request error and on a thrown error.
        HomeAdvertisingContentRequest homeAdvertisingContentRequest = new HomeAdvertisingContentRequest(3);
        RxJavaUtils.useInSupportFragmentOnDestroyView(RetrofitUtils.getApiServer().getAdvertisementData(homeAdvertisingContentRequest), this, new RxJavaCallBack<AdvertisementBean>() {
            @Override
            public void onSuccess(AdvertisementBean advertisementBean) {
                dissmissDialog();
                // Only the bean itself is null-checked; getData() and getItems() are assumed
                // non-null when the bean is.
                if (advertisementBean != null) {
                    // Each page is inflated from corner_5dp_super_text_layout, and there is one
                    // page per item in this list.
                    banner.setBannerData(R.layout.corner_5dp_super_text_layout, advertisementBean.getData().getItems());
                    banner.loadImage((banner, model, view, position) -> {
                        SuperTextView imageAd = view.findViewById(R.id.imageAd);
                        // Indexes the same list that was passed to setBannerData, so position
                        // always matches a page's own item.
                        imageAd.setUrlImage(advertisementBean.getData().getItems().get(position).getPicture());
                    });
                    banner.setOnItemClickListener((banner, model, view, position) -> {
                        AdvertisementBean.DataBean.ItemsBean itemsBean = advertisementBean.getData().getItems().get(position);
                        // Hands the tapped item to BaseUtils.toActivity with the host activity
                        // held by BaseFragment.
                        BaseUtils.toActivity(mActivity, itemsBean);
                    });
                }
            }

            @Override
            public void onRequestError(AdvertisementBean advertisementBean) {
                dissmissDialog();
            }

            @Override
            public void onNextHappenError(AdvertisementBean advertisementBean) {
                super.onNextHappenError(advertisementBean);
                dissmissDialog();
            }

            @Override
            public void onErrorResponse(Throwable e) {
                super.onErrorResponse(e);
                dissmissDialog();
            }
        });
    }


    /**
     * Built once per view creation in initRcyData; it reads the images list directly.
     */
    private CommonAdapter<Integer> adapter;

    private void initRcyData() {
        // Stops the grid from taking focus when it is laid out.
        gvShop.setFocusable(false);
        adapter = new CommonAdapter<Integer>(mActivity, R.layout.item_shop, images) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, Integer item, int position) {
                ImageView iv_img = helper.getView(R.id.iv_img);
                Glide.with(mActivity)
                        .load(R.drawable.timg3)
                        .apply(new RequestOptions()
                                .apply(
                                        new RequestOptions()
                                                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(5f)))
                                ).placeholder(R.drawable.drawable_bg).fallback(R.drawable.drawable_bg)
                                .error(R.drawable.drawable_bg)
                        )
                        .into(iv_img);
            }
        };
        gvShop.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView; calling unbind a second time for the same binding would
        // throw.
        unbinder.unbind();
    }
}

/*
 * Shows a paged coupon list with pull-to-refresh and pull-up load-more. onCreate sets the title
 * and calls initData, which registers this activity as the refresh and load-more listener, builds
 * a row adapter over the list field, and requests page 1. Every request goes through
 * getMyCouponsList. Its success callback chooses one of three paths from the isRefreshing and
 * isLoadingMore flags: refresh replaces all rows and resets the page to 1, load-more appends rows
 * and advances the page, and with neither flag set (the first load) rows are appended. Each error
 * path clears both flags and ends both the refresh and load-more gestures as failed.
 */
package com.elvetra.barablah.activity.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.MyCouponListBean;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.MineCouponsRequest;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Date;

public class YouHuiListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.rcy_data)
    RecyclerView rcyData;
    @BindView(R.id.myCouponRefreshLayout)
    SmartRefreshLayout myCouponRefreshLayout;

    /**
     * Last page shown successfully. It only advances inside the load-more success branch, so a
     * failed load-more retries the same page. Example: at 2, onLoadMore asks for 3; on success
     * this becomes 3, on failure it stays 2.
     */
    private int currentPageNumber = 1;//当前页码数
    private int pageSize = 10;//每页大小
    /**
     * Both flags are set by the listener callbacks before a request and read by onSuccess to
     * choose between replacing and appending rows. Success and every error path reset them to
     * false.
     */
    private boolean isRefreshing = false;//是否正在刷新（默认是false）
    private boolean isLoadingMore = false;//是否正在加载更多（默认是false）
    private int totalCount = 0;//总条数

    private CommonRecyclerAdapter<MyCouponListBean.DataBean.ItemsBean> adapter;
    /**
     * Mirrors the adapter's rows: every response's items are added to both this list and the
     * adapter, so the two stay in step.
     */
    private ArrayList<MyCouponListBean.DataBean.ItemsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_hui_list);
        ButterKnife.bind(this);

        topfinish("我的优惠券");

        initData();
    }

    /**
     * 加载列表数据
     */
    private void initData() {

        //设置刷新监听事件
        myCouponRefreshLayout.setOnRefreshLoadMoreListener(this);
        // With the item animator removed, rows that are replaced or appended show up without
        // RecyclerView's default change animations.
        rcyData.setItemAnimator(null);
        rcyData.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CommonRecyclerAdapter<MyCouponListBean.DataBean.ItemsBean>(mActivity, R.layout.item_youhui, list) {
            @Override
            public void onUpdate(BaseAdapterHelper holder, MyCouponListBean.DataBean.ItemsBean itemsBean, int position) {
                //优惠卷名称
                holder.setText(R.id.textCouponName, itemsBean.getCouponName());

                //优惠卷有效期
                String endDate = TimeUtils.date2String(new Date(itemsBean.getEndDate()), "yyyy-MM-dd");
                holder.setText(R.id.textTermOfValidity, "有效期至：" + endDate);

                //优惠卷价值
                holder.setText(R.id.textCouponValue, "￥" + itemsBean.getPrice());

                //满减
                holder.setText(R.id.textFullDiscount, "满" + itemsBean.getFullDiscounts() + "元使用");
            }
        };

        //设置适配器
        rcyData.setAdapter(adapter);

        //获取我的优惠券列表
        getMyCouponsList(currentPageNumber);
    }

    /**
     * 获取我的优惠券列表
     *
     * @param currentPageNumber 页码
     */
    private void getMyCouponsList(int currentPageNumber) {
        // A progress dialog is shown for every request, including refresh and load-more, and every
        // callback below dismisses it.
        showDialog("正在获取我的优惠券列表");
        // The request carries the requested page number and a fixed page size of 10.
        MineCouponsRequest request = new MineCouponsRequest(currentPageNumber, pageSize);
        RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().getMyCouponsList(request), YouHuiListActivity.this, new RxJavaCallBack<MyCouponListBean>() {
            @Override
            public void onSuccess(MyCouponListBean response) {
                dissmissDialog();
                if (response != null) {
                    //获取总条数
                    totalCount = response.getData().getTotal();

                    // 刷新
                    if (isRefreshing) {
                        // A refresh always asks for page 1, so the page counter goes back to 1 to
                        // match.
                        YouHuiListActivity.this.currentPageNumber = 1;
                        //重置数据
                        list.clear();
                        // Both the list and the adapter are replaced with the new page. The return
                        // keeps the refresh from also falling through into the append paths below.
                        list.addAll(response.getData().getItems());
                        //马上刷新
                        adapter.replaceAll(response.getData().getItems());
                        //刷新界面
                        myCouponRefreshLayout.finishRefresh(true);
                        isRefreshing = false;
                        return;
                    }
                    //加载更多
                    if (isLoadingMore) {
                        // Only a successful load-more advances the counter, matching the page
                        // number that onLoadMore requested.
                        YouHuiListActivity.this.currentPageNumber++;
                        //加载更多成功
                        myCouponRefreshLayout.finishLoadMore(true);
                        // An empty page marks the layout as having no more data, which stops
                        // further load-more until onRefresh clears the mark.
                        if (response.getData().getItems().size() == 0) {
                            myCouponRefreshLayout.setNoMoreData(true);
                        }
                        //更新集合数据
                        list.addAll(response.getData().getItems());
                        //马上加载更多
                        adapter.addAll(response.getData().getItems());
                        isLoadingMore = false;
                        return;
                    }
                    //刚进界面
                    list.addAll(response.getData().getItems());
                    // First load: page 1 is appended to the still-empty list, and no flag or
                    // gesture needs resetting.
                    adapter.addAll(response.getData().getItems());
                }
            }

            @Override
            public void onRequestError(MyCouponListBean response) {
                // Because the flags are cleared without recording which gesture was active, both
                // finishLoadMore and finishRefresh are called unconditionally.
                dissmissDialog();
                isRefreshing = false;
                isLoadingMore = false;
                //加载更多失败
                myCouponRefreshLayout.finishLoadMore(false);
                //刷新失败
                myCouponRefreshLayout.finishRefresh(false);
            }

            @Override
            public void onNextHappenError(MyCouponListBean response) {
                // The base handler runs first, then the same cleanup as for a request error.
                super.onNextHappenError(response);
                dissmissDialog();
                isRefreshing = false;
                isLoadingMore = false;
                //加载更多失败
                myCouponRefreshLayout.finishLoadMore(false);
                //刷新失败
                myCouponRefreshLayout.finishRefresh(false);
            }

            @Override
            public void onErrorResponse(Throwable error) {
                // A thrown failure such as a network error gets the same cleanup, after the base
                // handler.
                super.onErrorResponse(error);
                dissmissDialog();
                isRefreshing = false;
                isLoadingMore = false;
                myCouponRefreshLayout.finishLoadMore(false);
                myCouponRefreshLayout.finishRefresh(false);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //上拉加载更多
        int newPageNum = currentPageNumber + 1;
        isLoadingMore = true;
        getMyCouponsList(newPageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //下拉刷新
        isRefreshing = true;
        // Clears any earlier no-more-data mark so load-more works again after a refresh.
        myCouponRefreshLayout.setNoMoreData(false);
        getMyCouponsList(1);
    }

    /**
     * No presenter is used on this screen.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

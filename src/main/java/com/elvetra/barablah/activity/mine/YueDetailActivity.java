/*
 * Shows a paged list of transactions with pull-to-refresh and pull-up load-more. Each row has a
 * label mapped from the transaction type, a pay time, and the amount with a minus sign in front.
 * initData registers this activity as the listener, builds the adapter over the list field, and
 * requests page 1. billDetailList's success callback then replaces, appends or loads the first
 * page according to the isRefreshing and isLoadingMore flags. Whether load-more runs at all is
 * decided up front by comparing the loaded row count with the server's total. Every error path
 * clears both flags and ends both gestures as failed.
 */
package com.elvetra.barablah.activity.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.BillDetailBean;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.MineTransactionRequest;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;

import java.util.ArrayList;
import java.util.Date;

public class YueDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.rcy_data)
    RecyclerView rcyData;
    @BindView(R.id.billDetailRefreshLayout)
    SmartRefreshLayout billDetailRefreshLayout;

    /**
     * Advances only when a load-more succeeds, so a failed load-more asks for the same page again.
     */
    private int currentPageNumber = 1;//当前页码数
    private int pageSize = 10;//每页大小
    private boolean isRefreshing = false;//是否正在刷新（默认是false）
    private boolean isLoadingMore = false;//是否正在加载更多（默认是false）
    /**
     * Overwritten with the total from every successful response. onLoadMore compares the row count
     * against it; for example, with a total of 23 and 20 rows loaded, page 3 is requested, but
     * with 23 rows loaded no request is made.
     */
    private int totalCount = 0;//总条数

    private CommonRecyclerAdapter<BillDetailBean.DataBean.ItemsBean> adapter;
    /**
     * Mirrors the adapter's rows. Its size is what onLoadMore compares against totalCount, so it
     * must grow together with the adapter.
     */
    private ArrayList<BillDetailBean.DataBean.ItemsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yue_detail);
        ButterKnife.bind(this);

        topfinish("交易明细");

        initData();
    }

    /**
     * 加载列表数据
     */
    private void initData() {
        //设置刷新监听事件
        billDetailRefreshLayout.setOnRefreshLoadMoreListener(this);

        rcyData.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CommonRecyclerAdapter<BillDetailBean.DataBean.ItemsBean>(mActivity, R.layout.item_mingxi, list) {

            @Override
            public void onUpdate(BaseAdapterHelper holder, BillDetailBean.DataBean.ItemsBean itemsBean, int position) {

                //交易类型
                String transactionType = getTransactionType(itemsBean.getTransactionType());
                holder.setText(R.id.textBillDetailName, transactionType);

                //支付时间
                String payTime = TimeUtils.date2String(new Date(itemsBean.getPayTime()), "yyyy-MM-dd HH:mm:ss");
                holder.setText(R.id.textBillDetailTime, payTime);

                //支付金额
                holder.setText(R.id.textBillDetailPayAmount, "-" + itemsBean.getPayAmount());
            }
        };

        //设置适配器
        rcyData.setAdapter(adapter);

        //获取交易明细列表
        billDetailList(currentPageNumber);
    }

    /**
     * 转换交易类型
     */
    private String getTransactionType(String transactionType) {
        String result = "";
        if ("svip".equals(transactionType)) {
            result = "购买Svip";
        } else if ("live".equals(transactionType)) {
            result = "购买直播课";
        } else if ("material".equals(transactionType)) {
            result = "购买教材配音";
        } else if ("play".equals(transactionType)) {
            result = "购买点播课";
        }
        return result;
    }

    /**
     * 获取交易明细列表
     */
    private void billDetailList(int currentPageNumber) {
        // Each request shows a progress dialog, and every callback dismisses it again.
        showDialog("正在获取余额明细");
        MineTransactionRequest request = new MineTransactionRequest(currentPageNumber, pageSize);
        RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().billDetailList(request), YueDetailActivity.this, new RxJavaCallBack<BillDetailBean>() {
            @Override
            public void onSuccess(BillDetailBean response) {
                dissmissDialog();
                if (response != null) {
                    //获取总条数
                    totalCount = response.getData().getTotal();

                    // 刷新
                    if (isRefreshing) {
                        // The refresh fetched page 1, so the counter is reset to match before the
                        // rows are replaced.
                        YueDetailActivity.this.currentPageNumber = 1;
                        //重置数据
                        list.clear();
                        list.addAll(response.getData().getItems());
                        //马上刷新
                        adapter.replaceAll(response.getData().getItems());
                        //刷新界面
                        billDetailRefreshLayout.finishRefresh(true);
                        isRefreshing = false;
                        return;
                    }
                    //加载更多
                    if (isLoadingMore) {
                        // Nothing here checks for an empty page. The end of the data is detected
                        // earlier, in onLoadMore, through totalCount.
                        YueDetailActivity.this.currentPageNumber++;
                        //更新集合数据
                        list.addAll(response.getData().getItems());
                        //马上加载更多
                        adapter.addAll(response.getData().getItems());
                        //加载更多成功
                        billDetailRefreshLayout.finishLoadMore(true);
                        // The flag is cleared and the method returns so this response is not also
                        // appended as a first load.
                        isLoadingMore = false;
                        return;
                    }
                    //刚进界面
                    list.addAll(response.getData().getItems());
                    // First load: with no flag set, page 1 is appended to the empty list.
                    adapter.addAll(response.getData().getItems());
                }
            }

            @Override
            public void onRequestError(BillDetailBean response) {
                dissmissDialog();
                // Both flags are cleared and both gestures are finished as failed, since the
                // failing request may have come from either one.
                isRefreshing = false;
                isLoadingMore = false;
                //刷新失败
                billDetailRefreshLayout.finishRefresh(false);
                billDetailRefreshLayout.finishLoadMore(false);
            }

            @Override
            public void onNextHappenError(BillDetailBean response) {
                // The base handler runs first, followed by the same cleanup as a request error.
                super.onNextHappenError(response);
                dissmissDialog();
                isRefreshing = false;
                isLoadingMore = false;
                //刷新失败
                billDetailRefreshLayout.finishRefresh(false);
                billDetailRefreshLayout.finishLoadMore(false);
            }

            @Override
            public void onErrorResponse(Throwable error) {
                // A thrown failure gets the same cleanup after the base handler.
                super.onErrorResponse(error);
                dissmissDialog();
                isRefreshing = false;
                isLoadingMore = false;
                billDetailRefreshLayout.finishRefresh(false);
                billDetailRefreshLayout.finishLoadMore(false);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //上拉加载更多
        int newPageNum = currentPageNumber + 1;
        // Until the first response arrives, totalCount is 0 and the list is empty, so 0 >= 0
        // refuses any load-more. Once the list holds every row the total reports, load-more is
        // refused as well.
        if (list.size() >= totalCount) {
            // The gesture is ended as failed and a short toast is shown, without sending a
            // request.
            billDetailRefreshLayout.finishLoadMore(false);
            ToastUtils.showShort("暂无更多数据");
        } else {
            isLoadingMore = true;
            billDetailList(newPageNum);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //下拉刷新
        isRefreshing = true;
        // Refresh always asks for page 1. This screen never sets a no-more-data mark, so there is
        // none to clear here.
        billDetailList(1);
    }

    /**
     * No presenter is used here.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

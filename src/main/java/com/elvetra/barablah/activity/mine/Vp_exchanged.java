/*
 * Shows a paged, pull-to-refresh list of gift exchange orders filtered by the type argument.
 * onCreateView binds the views, builds the adapter in setData, loads page one through getListInfo,
 * and routes refresh and load-more back through getListInfo after setting pageNum and isClear.
 * Each row shows the order's status, gift, campus, time, quantity, pickup details, numbers and
 * image.
 */
package com.elvetra.barablah.activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.blankj.utilcode.util.ToastUtils;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.LessonGiftordersRequest;
import com.elvetra.barablah.bean.responseBean.LessonCampusItem;
import com.elvetra.barablah.bean.responseBean.LessonGiftordersResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.GlideUtil;

import java.util.ArrayList;

public class Vp_exchanged extends BaseFragment {


    @BindView(R.id.rcy_data)
    RecyclerView rcyData;
    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;
    private CommonRecyclerAdapter<LessonCampusItem> adapter;
    Unbinder unbinder;
    /**
     * Backing list shared with the adapter; refresh clears and refills it, and load-more appends
     * each page.
     */
    private ArrayList<LessonCampusItem> exchangList = new ArrayList<>();
    private int type;

    public Vp_exchanged() {
    }

    /**
     * Stores type in the arguments as well, because Android keeps only the bundle when it
     * recreates the fragment.
     */
    public Vp_exchanged(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments holding "type"; with the no-argument constructor alone getArguments()
        // returns null.
        type = getArguments().getInt("type");
        View view = View.inflate(getActivity(), R.layout.vp_kouyu_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        setData();
        getListInfo();
        srData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Moves to the next page and appends; onError steps pageNum back if this load
                // fails.
                pageNum++;
                isClear = false;
                getListInfo();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts at page one, replaces the list on success, and turns load-more back on.
                pageNum = 1;
                isClear = true;
                srData.setNoMoreData(false);
                getListInfo();
            }
        });
        return view;

    }

    private void getListInfo() {
        LessonGiftordersRequest request;
        // Type 2 sends the status "wait" and type 3 sends "finish"; any other type uses the
        // two-argument constructor, so no status is sent. For example, Vp_exchanged(3) on page 2
        // sends page 2, pageSize and "finish".
        switch (type) {
            case 2:
                request = new LessonGiftordersRequest(pageNum, pageSize, "wait");
                break;
            case 3:
                request = new LessonGiftordersRequest(pageNum, pageSize, "finish");
                break;
            default:
                request = new LessonGiftordersRequest(pageNum, pageSize);
                break;
        }
        addDisposable(apiServer.getExchangeList(request), new BaseObserver<BaseModel<LessonGiftordersResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<LessonGiftordersResponse> o) {
                srData.finishRefresh();
                srData.finishLoadMore();
                // Only an empty page stops further load-more.
                if (o.getData().getItems().size() == 0) {
                    srData.setNoMoreData(true);

                }
                // This list has no empty view, so an empty refresh just leaves the list blank.
                if (isClear) {
                    exchangList.clear();
                    exchangList.addAll(o.getData().getItems());
                    adapter.replaceAll(exchangList);
                } else {
                    exchangList.addAll(o.getData().getItems());
                    adapter.addAll(o.getData().getItems());
                }

            }

            @Override
            public void onError(String msg) {
                srData.finishRefresh();
                srData.finishLoadMore();
                ToastUtils.showShort(msg);
                // Only a load-more failure rolls pageNum back; refresh has already set it to 1.
                if (!isClear) {
                    pageNum--;
                }
            }
        });
    }

    private void setData() {

        rcyData.setItemAnimator(null);
        rcyData.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonRecyclerAdapter<LessonCampusItem>(mActivity, R.layout.vp_item_exchange, exchangList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, LessonCampusItem item, int position) {
                TextView tv_status = helper.getView(R.id.tv_status);
                // "wait" and "finish" get their own labels; every other status gets the third
                // label.
                switch (item.getOrderStatus()) {
                    case "wait":
                        tv_status.setText("兑换中");
                        break;
                    case "finish":
                        tv_status.setText("已兑换");
                        break;
                    default:
                        tv_status.setText("已取消");
                        break;
                }
                // Gift and campus names are written only when non-null; a null leaves the TextView
                // as it was.
                if (item.getGiftName()!=null){
                    helper.setText(R.id.tv_good_name, item.getGiftName());
                }
                if (item.getCampusName()!=null){
                    helper.setText(R.id.tv_xiaoqu, item.getCampusName());
                }

                helper.setText(R.id.tv_time, "下单时间：" + BaseUtils.getTime(item.getCreatedAt()));
                // A null unit shows as a space after the prefix, while the other fields are joined
                // as they are, so a null address or order number appears as the text "null".
                helper.setText(R.id.tv_unit, "单位：" + (item.getUnit() == null ? " " : item.getUnit()));
                helper.setText(R.id.tv_count, "x" + item.getNums());
                helper.setText(R.id.tv_address, "提货点：" + item.getAddress());
                helper.setText(R.id.tv_orderNo, "订单号：" + item.getOrderNo());
                helper.setText(R.id.tv_22, item.getScore());
                helper.setText(R.id.tv_exchangeNo, item.getCheckNo());
                ImageView iv_img = helper.getView(R.id.iv_img);
                // Uses the same drawable as both the placeholder and the error image.
                GlideUtil.load(mActivity, iv_img, item.getImagePath(), R.drawable.drawable_bg, R.drawable.drawable_bg);
            }
        };
        rcyData.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind throws.
        unbinder.unbind();
    }
}

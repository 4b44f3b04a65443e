/*
 * Shows a shipment's tracking page: a fixed state, a waybill number and five hard-coded tracking
 * entries, newest first, in a vertical list. onCreate binds the views before initView and
 * initData, since both read the bound fields. Each entry is a map with "title" and "time" keys,
 * and the list of maps goes to LogisticInfoAdapter.
 */
package com.elvetra.barablah.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.elvetra.barablah.R;
import com.elvetra.barablah.adapter.LogisticInfoAdapter;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:查看物流
 */
public class CheckLogisticActivity extends BaseActivity {

    @BindView(R.id.checkLogisticTitleBar)
    CommonTitleBar checkLogisticTitleBar;//导航栏
    @BindView(R.id.textExpressState)
    TextView textExpressState;//物流状态
    @BindView(R.id.logisticAccountNo)
    TextView logisticAccountNo;//运单编号
    @BindView(R.id.logisticRecyclerView)
    RecyclerView logisticRecyclerView;//物流信息列表

    private LogisticInfoAdapter logisticInfoAdapter;
    /**
     * Built up by addLogisticInfo in the order of the calls, so the first entry added is shown at
     * the top.
     */
    private List<Map<String, String>> logisticInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_logistic);
        // Binding must follow setContentView; before it the @BindView fields are null and initView
        // would throw.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // The title bar's custom center and left views come from its own layout, so textLabel and
        // image_back are looked up inside them, not in the activity root.
        View centerCustomView = checkLogisticTitleBar.getCenterCustomView();
        View leftCustomView = checkLogisticTitleBar.getLeftCustomView();
        TextView textLabel = centerCustomView.findViewById(R.id.textLabel);
        ImageView imageBack = leftCustomView.findViewById(R.id.image_back);

        textLabel.setText("查看物流");
        imageBack.setOnClickListener(v -> ActivityUtils.finishActivity(CheckLogisticActivity.class));
    }

    /**
     * 与订单详情页一样使用固定的示例数据，最新的一条在最前
     */
    private void initData() {
        textExpressState.setText("运输中");
        logisticAccountNo.setText("运单编号：75139568127046");

        addLogisticInfo("【北京市】快件已到达 北京朝阳区分部，准备派送", "2020-05-18 09:12:36");
        addLogisticInfo("【北京市】快件已从 北京转运中心 发出", "2020-05-18 02:45:10");
        addLogisticInfo("【廊坊市】快件已从 廊坊转运中心 发出", "2020-05-17 20:31:05");
        addLogisticInfo("【杭州市】快件已从 杭州转运中心 发出", "2020-05-16 22:08:47");
        addLogisticInfo("【杭州市】商家已发货，快递员已揽件", "2020-05-16 16:20:19");

        logisticInfoAdapter = new LogisticInfoAdapter(R.layout.item_logistic_info, logisticInfoList);
        logisticRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        logisticRecyclerView.setAdapter(logisticInfoAdapter);
    }

    private void addLogisticInfo(String title, String time) {
        Map<String, String> map = new HashMap<>();
        // Each entry gets a new map; reusing one map would make every row show the last entry
        // added.
        map.put("title", title);
        map.put("time", time);
        logisticInfoList.add(map);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this page loads nothing and needs no presenter.
        return null;
    }
}

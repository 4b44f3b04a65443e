/*
 * Shows a category browser with two lists: categories on one side and goods items on the other.
 * Both are filled from in-memory TestBean lists in initData after the views are bound. Tapping a
 * goods item opens the detail screen. A child click on a category flips its label between "1" and
 * "0", forces every other category to "0" and redraws the list, so at most one category is marked
 * at any time.
 */
package com.elvetra.barablah.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.elvetra.barablah.R;
import com.elvetra.barablah.adapter.GoodsKindAdapter;
import com.elvetra.barablah.adapter.KindGoodsDetailAdapter;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.TestBean;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseActivity {

    @BindView(R.id.goodsListTitleBar)
    CommonTitleBar goodsListTitleBar;
    @BindView(R.id.goodsListRecyclerView)
    RecyclerView goodsListRecyclerView;
    @BindView(R.id.imageAd)
    ImageView imageAd;
    @BindView(R.id.catalogueGoodsDetailRV)
    RecyclerView catalogueGoodsDetailRV;
    private GoodsKindAdapter goodsKindAdapter;
    private KindGoodsDetailAdapter kindGoodsDetailAdapter;
    /**
     * Category beans; the child-click handler reads and writes their label fields.
     */
    private List<TestBean> testBeanList=new ArrayList<>();
    private List<TestBean> testBeanList1=new ArrayList<>();
    /**
     * The same list instance is passed to every category below, so all categories share one child
     * list, and a change to it shows under each of them.
     */
    private List<TestBean> childrenContent=new ArrayList<>();
    private String imageUrl="https://www.baidu.com/cache/icon/favicon.ico";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        View leftView=goodsListTitleBar.getLeftCustomView();
        View rightView=goodsListTitleBar.getRightCustomView();
        View centerView=goodsListTitleBar.getCenterCustomView();
        TextView textLabel=centerView.findViewById(R.id.textLabel);
        textLabel.setText("全部分类");
        ImageView leftBack=leftView.findViewById(R.id.image_back);
        LinearLayout shareDetail=rightView.findViewById(R.id.linear_share);
        leftBack.setOnClickListener(view -> {
            finish();
        });
        shareDetail.setOnClickListener(view -> {

        });

    }

    private void initData() {
        childrenContent.add(new TestBean("作业本","1"));
        childrenContent.add(new TestBean("英语本","0"));
        childrenContent.add(new TestBean("田字格","0"));
        childrenContent.add(new TestBean("空白本","0"));
        // Only the first category starts with label "1", so it begins as the marked one.
        testBeanList.add(new TestBean("笔记本","1",childrenContent));
        testBeanList.add(new TestBean("笔","0",childrenContent));
        testBeanList.add(new TestBean("水彩笔","0",childrenContent));
        testBeanList.add(new TestBean("文件袋","0",childrenContent));
        testBeanList.add(new TestBean("胶带","0",childrenContent));
        testBeanList.add(new TestBean("文件袋","0",childrenContent));
        testBeanList.add(new TestBean("笔袋笔筒","0",childrenContent));
        testBeanList.add(new TestBean("文件袋","0",childrenContent));
        // Goods items carry an image URL, a title and a price text. The last two items also pass a
        // second price to the four-argument constructor.
        testBeanList1.add(new TestBean(imageUrl,"晨光便利贴纸n次便签粘性强记事小条","￥15.8"));
        testBeanList1.add(new TestBean(imageUrl,"晨光便利贴纸n次便签粘性强记事小条","￥15.8"));
        testBeanList1.add(new TestBean(imageUrl,"晨光便利贴纸n次便签粘性强记事小条","￥15.8"));
        testBeanList1.add(new TestBean(imageUrl,"晨光便利贴纸n次便签粘性强记事小条","高级vip:￥15.8"));
        testBeanList1.add(new TestBean(imageUrl,"晨光便利贴纸n次便签粘性强记事小条","高级vip:￥15.8"));
        testBeanList1.add(new TestBean(imageUrl,"晨光便利贴纸n次便签粘性强记事小条","vip:￥15.8"));
        testBeanList1.add(new TestBean(imageUrl,"晨光便利贴纸n次便签粘性强记事小条","vip:￥15.8"));
        testBeanList1.add(new TestBean(imageUrl,"晨光便利贴纸n次便签粘性强记事小条","￥15.8","￥28.8"));
        testBeanList1.add(new TestBean(imageUrl,"晨光便利贴纸n次便签粘性强记事小条","￥15.8","￥28.8"));

        kindGoodsDetailAdapter=new KindGoodsDetailAdapter(R.layout.layout_goods_kind_detail,testBeanList1);
        catalogueGoodsDetailRV.setAdapter(kindGoodsDetailAdapter);
        // Every item opens the same detail screen; the position is not passed on.
        kindGoodsDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActivityUtils.startActivity(GoodsDetailActivity.class);
        });

        goodsKindAdapter=new GoodsKindAdapter(R.layout.layout_goods_kind,testBeanList);
        goodsListRecyclerView.setAdapter(goodsKindAdapter);
        goodsKindAdapter.bindToRecyclerView(goodsListRecyclerView);
        // Example: with index 0 marked, tapping index 2 flips it from "0" to "1" and the loop
        // resets index 0, so only index 2 is marked. Tapping index 2 again flips it to "0",
        // leaving no category marked.
        goodsKindAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // equals is called on label, so every category bean needs a non-null label; all of the
            // ones built above have one.
            if (testBeanList.get(position).label.equals("1")){
                testBeanList.get(position).label = "0";
            }else {
                testBeanList.get(position).label = "1";
            }
            for (int i=0;i<(testBeanList.size());i++){
                TestBean testBean=testBeanList.get(i);
                if (i!=position){
                    testBean.label = "0";
                }
            }
            // A full refresh redraws every row, including the one or two rows whose label changed.
            goodsKindAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

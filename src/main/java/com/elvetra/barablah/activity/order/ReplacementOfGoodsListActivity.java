/*
 * Shows the list of return and exchange orders. onCreate inflates the layout, binds the title bar
 * and recycler view, then initView sets up the title bar and initData fills a list of TestBean
 * rows into a ReplacementOfGoodsAdapter. Tapping any row opens ReturnedGoodsOrderDetailActivity,
 * and the back icon closes this screen. The list field and the adapter are shared state created
 * during onCreate; both init methods read bound fields, so they must run after binding.
 */
package com.elvetra.barablah.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.elvetra.barablah.R;
import com.elvetra.barablah.adapter.ReplacementOfGoodsAdapter;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.TestBean;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/*
 * 退换货订单列表
 * */
public class ReplacementOfGoodsListActivity extends BaseActivity {

    @BindView(R.id.replacementOfGoodsTitleBar)
    CommonTitleBar replacementOfGoodsTitleBar;
    @BindView(R.id.replacementOfGoodsRecyclerView)
    RecyclerView replacementOfGoodsRecyclerView;

    /**
     * Backing list for the adapter. It starts empty and is filled once in initData before the
     * adapter is built, so after onCreate it holds eight entries.
     */
    private List<TestBean> testBeanList=new ArrayList<>();
    /**
     * Created in initData, so it stays null until onCreate has run.
     */
    private ReplacementOfGoodsAdapter replacementOfGoodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replacement_of_goods_list);
        // Must follow setContentView so the annotated fields can be found in the inflated layout.
        // initView and initData below dereference those fields and would fail if called before
        // this line.
        ButterKnife.bind(this);

        initView();
        initData();

    }

    private void initView(){
        //标题栏
        View titleCenterView=replacementOfGoodsTitleBar.getCenterCustomView();
        View titleLeftView=replacementOfGoodsTitleBar.getLeftCustomView();
        TextView textLabel=titleCenterView.findViewById(R.id.textLabel);
        ImageView imageBack=titleLeftView.findViewById(R.id.image_back);
        textLabel.setText("退换货订单");
        imageBack.setOnClickListener(view -> {
            // Closes the screen by class through ActivityUtils rather than calling finish() on
            // this instance.
            ActivityUtils.finishActivity(ReplacementOfGoodsListActivity.class);
        });
    }

    /**
     * Adds eight fixed TestBean rows in insertion order. They share the same strings, except that
     * the first row's name has no spaces, and the leading int runs 0, 0, 3, 3, 2, 1, 1, 1.
     */
    private void initData(){

        testBeanList.add(new TestBean(0,"2019-08-19","https://www.baidu.com/cache/icon/favicon.ico",
                "Hermes爱马仕大地男士香水中性淡香水50MLHermes爱马仕大地男士香水中性淡香水50MLHermes爱马仕大地男士香水中性淡香水50ML",
                "限时促销","盒装","65","￥188.88","50","￥21.80","￥1500.36"));
        testBeanList.add(new TestBean(0,"2019-08-19","https://www.baidu.com/cache/icon/favicon.ico",
                "Hermes 爱马仕 大地 男士香水 中性淡香水50MLHermes 爱马仕 大地 男士香水 中性淡香水50MLHermes 爱马仕 大地 男士香水 中性淡香水50ML",
                "限时促销","盒装","65","￥188.88","50","￥21.80","￥1500.36"));
        testBeanList.add(new TestBean(3,"2019-08-19","https://www.baidu.com/cache/icon/favicon.ico",
                "Hermes 爱马仕 大地 男士香水 中性淡香水50MLHermes 爱马仕 大地 男士香水 中性淡香水50MLHermes 爱马仕 大地 男士香水 中性淡香水50ML",
                "限时促销","盒装","65","￥188.88","50","￥21.80","￥1500.36"));
        testBeanList.add(new TestBean(3,"2019-08-19","https://www.baidu.com/cache/icon/favicon.ico",
                "Hermes 爱马仕 大地 男士香水 中性淡香水50MLHermes 爱马仕 大地 男士香水 中性淡香水50MLHermes 爱马仕 大地 男士香水 中性淡香水50ML",
                "限时促销","盒装","65","￥188.88","50","￥21.80","￥1500.36"));
        testBeanList.add(new TestBean(2,"2019-08-19","https://www.baidu.com/cache/icon/favicon.ico",
                "Hermes 爱马仕 大地 男士香水 中性淡香水50MLHermes 爱马仕 大地 男士香水 中性淡香水50MLHermes 爱马仕 大地 男士香水 中性淡香水50ML",
                "限时促销","盒装","65","￥188.88","50","￥21.80","￥1500.36"));
        testBeanList.add(new TestBean(1,"2019-08-19","https://www.baidu.com/cache/icon/favicon.ico",
                "Hermes 爱马仕 大地 男士香水 中性淡香水50MLHermes 爱马仕 大地 男士香水 中性淡香水50MLHermes 爱马仕 大地 男士香水 中性淡香水50ML",
                "限时促销","盒装","65","￥188.88","50","￥21.80","￥1500.36"));
        testBeanList.add(new TestBean(1,"2019-08-19","https://www.baidu.com/cache/icon/favicon.ico",
                "Hermes 爱马仕 大地 男士香水 中性淡香水50MLHermes 爱马仕 大地 男士香水 中性淡香水50MLHermes 爱马仕 大地 男士香水 中性淡香水50ML",
                "限时促销","盒装","65","￥188.88","50","￥21.80","￥1500.36"));
        testBeanList.add(new TestBean(1,"2019-08-19","https://www.baidu.com/cache/icon/favicon.ico",
                "Hermes 爱马仕 大地 男士香水 中性淡香水50MLHermes 爱马仕 大地 男士香水 中性淡香水50MLHermes 爱马仕 大地 男士香水 中性淡香水50ML",
                "限时促销","盒装","65","￥188.88","50","￥21.80","￥1500.36"));

        // The adapter receives the filled list, so rows appear in the order they were added above.
        replacementOfGoodsAdapter=new ReplacementOfGoodsAdapter(testBeanList);
        replacementOfGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // No position or row data is passed along, so every row opens the detail screen in the
            // same way.
            ActivityUtils.startActivity(ReturnedGoodsOrderDetailActivity.class);
        });
        // The adapter is attached only after its click listener is set, so the listener is in
        // place before any row is shown.
        replacementOfGoodsRecyclerView.setAdapter(replacementOfGoodsAdapter);


    }

    /**
     * Returns null, so this screen supplies no presenter to BaseActivity.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

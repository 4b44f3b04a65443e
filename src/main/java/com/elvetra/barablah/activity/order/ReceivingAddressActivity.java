/*
 * Lists receiving addresses and returns the tapped one to the screen that started this one for a
 * result. onCreate inflates the layout and binds the views. initView then wires the title bar and
 * the add button, and initData fills testBeanList with ten entries and attaches the adapter. A tap
 * on an item puts that entry's b field into the "detailAddress" extra, sets RESULT_OK and
 * finishes; MakeSureActivity reads it in onActivityResult under request code 0.
 */
package com.elvetra.barablah.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.adapter.ReceivingAddressAdapter;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.TestBean;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ReceivingAddressActivity extends BaseActivity {


    @BindView(R.id.receivingAddressTitleBar)
    CommonTitleBar receivingAddressTitleBar;
    @BindView(R.id.receivingAddressRecyclerView)
    RecyclerView receivingAddressRecyclerView;
    @BindView(R.id.textAddReceivingAddress)
    SuperTextView textAddReceivingAddress;
    private ReceivingAddressAdapter receivingAddressAdapter;
    /**
     * Shared by the adapter and the click listener; a clicked position indexes into this list, so
     * both must see the same entries in the same order.
     */
    private List<TestBean> testBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_address);
        // Binding needs the content view set first, and initView and initData both use the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the list logic lives in the activity.
        return null;
    }


    private void initView() {
        View centerCustomView = receivingAddressTitleBar.getCenterCustomView();
        View leftCustomView = receivingAddressTitleBar.getLeftCustomView();

        ImageView imageBack = leftCustomView.findViewById(R.id.image_back);
        TextView textLabel = centerCustomView.findViewById(R.id.textLabel);

        textLabel.setText("收货地址");


        // Finishing by class closes every open instance of this screen, and no result is set on
        // this path, so the caller gets RESULT_CANCELED and keeps its current address.
        imageBack.setOnClickListener(v -> ActivityUtils.finishActivity(ReceivingAddressActivity.class));
        // Opening the add screen neither closes this list nor returns a result.
        textAddReceivingAddress.setOnClickListener(v -> ActivityUtils.startActivity(AddAddressActivity.class));

    }

    private void initData() {
        TestBean testBean = new TestBean("周瑜", "示例省示例市示例县样板大厦", "13000000000", "1");
        testBeanList.add(testBean);
        TestBean testBean2 = new TestBean("诸葛亮", "示例省示例市示例县样板大厦", "13000000000", "1");
        testBeanList.add(testBean2);
        TestBean testBean3 = new TestBean("小明", "示例省示例市示例区样板路1号", "13000000000", "0");
        testBeanList.add(testBean3);
        TestBean testBean4 = new TestBean("李四", "示例省示例市示例县样板大厦", "13000000000", "0");
        testBeanList.add(testBean4);
        TestBean testBean5 = new TestBean("李四", "示例省示例市示例县样板大厦", "13000000000", "0");
        testBeanList.add(testBean5);
        TestBean testBean6 = new TestBean("曹操", "示例省示例市示例县样板大厦", "13000000000", "0");
        testBeanList.add(testBean6);
        TestBean testBean7 = new TestBean("刘备", "示例省示例市示例县样板大厦", "13000000000", "0");
        testBeanList.add(testBean7);
        TestBean testBean8 = new TestBean("小明", "示例省示例市示例区样板路1号", "13000000000", "1");
        testBeanList.add(testBean8);
        TestBean testBean9 = new TestBean("张三", "示例省示例市示例县样板大厦", "13000000000", "0");
        testBeanList.add(testBean9);
        TestBean testBean10 = new TestBean("德莱文", "示例省示例市示例县样板大厦", "13100000000", "1");
        testBeanList.add(testBean10);

        // Each entry is drawn with layout_receiving_address.
        receivingAddressAdapter = new ReceivingAddressAdapter(R.layout.layout_receiving_address, testBeanList);
        receivingAddressRecyclerView.setAdapter(receivingAddressAdapter);

        receivingAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // position comes from the adapter built over testBeanList, so it picks the same entry
            // the user tapped.
            intent.putExtra("detailAddress", testBeanList.get(position).b);
            // The result must be set before finishing so that it is delivered with the finish.
            setResult(RESULT_OK, intent);
            ActivityUtils.finishActivity(ReceivingAddressActivity.class);
        });
    }

}

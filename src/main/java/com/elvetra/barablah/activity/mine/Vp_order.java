/*
 * Lists the strings from myApplication.getTestList() as order rows and opens an order detail
 * screen chosen by the tapped row's position. onCreateView inflates the layout, binds rcyData and
 * builds the adapter in setData. onDestroyView releases the binding.
 */
package com.elvetra.barablah.activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.order.DoneDealOrderDetailActivity;
import com.elvetra.barablah.activity.order.ShippedOrderDetailActivity;
import com.elvetra.barablah.activity.order.ToBePaidOrderDetailActivity;
import com.elvetra.barablah.activity.order.ToBeShippedOrderDetailActivity;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BasePresenter;

import java.util.ArrayList;

public class Vp_order extends BaseFragment {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String msg) {

    }

    @BindView(R.id.rcy_data)
    RecyclerView rcyData;
    private CommonRecyclerAdapter<String> adapter;
    private ArrayList<String> data = new ArrayList<>();
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = View.inflate(getActivity(), R.layout.vp_kouyu_fragment, null);
        unbinder = ButterKnife.bind(this, inflate);
        setData();
        return inflate;
    }

    private void setData() {
        // Cleared first so that a recreated view does not repeat entries from an earlier one.
        data.clear();
        data.addAll(myApplication.getTestList());
        rcyData.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonRecyclerAdapter<String>(mActivity, R.layout.item_my_order, data) {
            // onUpdate binds nothing from the string item, so each row shows only the layout's
            // fixed content and the list size alone sets how many rows there are.
            @Override
            public void onUpdate(BaseAdapterHelper helper, String item, int position) {

            }
        };
        // The position picks the screen: 0 opens to-be-paid, 1 done-deal, 2 shipped and 3
        // to-be-shipped. A tap on any row from position 4 on does nothing.
        adapter.setOnItemClickListener((holder, itemView, position) -> {
            if (position == 0){
                //待付款
                ActivityUtils.startActivity(ToBePaidOrderDetailActivity.class);
            }else if (position == 1){
                ActivityUtils.startActivity(DoneDealOrderDetailActivity.class);
            }else if (position == 2){
                ActivityUtils.startActivity(ShippedOrderDetailActivity.class);
            }else if (position == 3){
                //待发货
                ActivityUtils.startActivity(ToBeShippedOrderDetailActivity.class);
            }
        });
        rcyData.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rcyData until the next onCreateView binds it again.
        unbinder.unbind();
    }

}

/*
 * Shows a fixed, non-paging list filled from myApplication.getTestList(), reusing the student
 * comment page's layout but with pull-to-refresh and load-more turned off. onCreateView binds the
 * views and fills the list once through setData, and nothing reloads it afterwards. Rows use
 * item_index, and onUpdate leaves each row as inflated, so the strings in the list are never
 * written into any view.
 */
package com.elvetra.barablah.activity.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.utils.BaseUtils;

import java.util.ArrayList;

public class Vp_xueyuan_comment extends BaseFragment {
    @BindView(R.id.rcy_data)
    RecyclerView rcyData;
    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;
    Unbinder unbinder;
    private CommonRecyclerAdapter<String> adapter;
    private ArrayList<String> data = new ArrayList<>();

    public Vp_xueyuan_comment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.vp_kouyu_fragment,
                null);
        unbinder = ButterKnife.bind(this, view);
        // Both gestures are disabled because nothing in this class reloads the list.
        srData.setEnableRefresh(false);
        srData.setEnableLoadMore(false);
        setData();
        return view;
    }

    private void setData() {
        // Cleared before adding because data belongs to the fragment and outlives its view, so a
        // re-created view would otherwise show the test list twice.
        data.clear();
        data.addAll(myApplication.getTestList());
        rcyData.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonRecyclerAdapter<String>(mActivity, R.layout.item_index, data) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, String item, int position) {

            }
        };
        // A row click only calls BaseUtils.fastClick, and its result is not used.
        adapter.setOnItemClickListener((holder, view, position) -> BaseUtils.fastClick());
        rcyData.setAdapter(adapter);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rcyData and srData; unlike the student comment page, there is no EventBus
        // registration to undo.
        unbinder.unbind();
    }
}

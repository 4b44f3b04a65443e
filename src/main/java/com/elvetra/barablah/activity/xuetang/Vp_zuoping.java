/*
 * A tabbed pager of student-work categories. It fetches the category list when the view is created
 * and on onRrefreshData. It then builds a fixed first tab backed by Vp_all_studentworks, followed
 * by one Vp_rcy page per category, and connects the TabLayout to the pager. Page fragments and tab
 * titles are kept in two lists with matching indexes. Tapping rl_zuopin opens the search screen.
 */
package com.elvetra.barablah.activity.xuetang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.MyViewPager;
import com.elvetra.barablah.base.TabVpAdapter;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.NoParamsBean;
import com.elvetra.barablah.bean.responseBean.StudentVideoWorkCatResponse;
import com.elvetra.barablah.utils.BaseUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Vp_zuoping extends BaseFragment implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tl_zuoping)
    TabLayout tlZuoping;
    @BindView(R.id.vp_zuoping)
    MyViewPager vpZuoping;
    Unbinder unbinder;
    @BindView(R.id.rl_zuopin)
    RelativeLayout rlZuopin;
    /**
     * Index i here matches index i in titleList, and index 0 is always the page for all works.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private String[] titleArray;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = View.inflate(getActivity(), R.layout.vp_zuoping, null);
        unbinder = ButterKnife.bind(this, inflate);
        getAllStudentWorksKind();

        return inflate;
    }

    private void getAllStudentWorksKind() {
        addDisposable(apiServer.getVideoWorkCat(new NoParamsBean()),
                new BaseObserver<BaseModel<StudentVideoWorkCatResponse>>(this) {

                    @Override
                    public void onSuccess(BaseModel<StudentVideoWorkCatResponse> data) {
                        setData(data);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }


    private void setData(BaseModel<StudentVideoWorkCatResponse> data) {
        // Both lists are emptied first, so a refresh rebuilds the tabs instead of appending to
        // them.
        fragmentList.clear();
        titleList.clear();
        // The array has one extra slot for the fixed first title. For example, 3 categories give a
        // length of 4, with names in slots 1 to 3.
        titleArray = new String[data.getData().getItems().size()+1];
        titleArray[0] = "全部";
        fragmentList.add(new Vp_all_studentworks());
        for (int i = 0; i < data.getData().getItems().size(); i++) {
            titleArray[i+1] = data.getData().getItems().get(i).getName();
            // Each category id goes to the Vp_rcy constructor, which stores it in that page's
            // arguments.
            fragmentList.add(new Vp_rcy(data.getData().getItems().get(i).getId()));
        }
        // The tab adapter reads titles from titleList, so the array is copied into it before the
        // adapter is built.
        Collections.addAll(titleList, titleArray);
        initTabLayout(titleArray.length);
    }


    private void initTabLayout(int size) {
        tlZuoping.setTabIndicatorFullWidth(false);
        tlZuoping.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The child fragment manager is used because the pages are nested inside this fragment. A
        // new adapter replaces any earlier one on each call.
        TabVpAdapter tabVpAdapter = new TabVpAdapter(getChildFragmentManager(), fragmentList, titleList);
        vpZuoping.setAdapter(tabVpAdapter);
        tlZuoping.setupWithViewPager(vpZuoping);
        // The limit equals the tab count, so every page stays alive once loaded. For example, 4
        // tabs give a limit of 4.
        vpZuoping.setOffscreenPageLimit(size);
        tlZuoping.addOnTabSelectedListener(this);
    }






    /**
     * All three tab callbacks are empty, so registering this listener changes no behaviour.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }



    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go straight through apiServer.
        return null;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 刷新
     */
    public void onRrefreshData() {
        // Re-runs the category fetch, which clears and rebuilds both lists and the pager adapter.
        getAllStudentWorksKind();
    }

    @OnClick(R.id.rl_zuopin)
    public void onViewClicked() {
        // The click passes through the debouncing listener set in the binding and then through
        // BaseUtils.fastClick().
        if (BaseUtils.fastClick()) {
            BaseUtils.toActivity(mActivity,XueTangSearchActivity.class,"2");
        }
    }
}

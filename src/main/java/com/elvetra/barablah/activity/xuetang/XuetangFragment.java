/*
 * Builds a three-tab screen whose tab strip and ViewPager follow each other both ways: choosing a
 * tab moves the pager, and a page change selects the matching tab. The three pages are the online,
 * dubbing and student work fragments. They are kept in fields so that onHiddenChanged can ask each
 * of them to reload whenever this fragment is shown again. setPosition lets a caller switch the
 * page from outside, but only once the views are bound.
 */
package com.elvetra.barablah.activity.xuetang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvetra.barablah.R;
import com.elvetra.barablah.adapter.FragmentPagerAdapter;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.TabEntity;
import com.elvetra.barablah.utils.Tablayout.CommonTabLayout;
import com.elvetra.barablah.utils.Tablayout.listener.CustomTabEntity;
import com.elvetra.barablah.utils.Tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class XuetangFragment extends BaseFragment {
    @BindView(R.id.tl_xuetang)
    CommonTabLayout tlXuetang;
    @BindView(R.id.vp_xuetang)
    ViewPager vpXuetang;
    private ArrayList<CustomTabEntity> mTabEntities1 = new ArrayList<>();
    private ArrayList<Fragment> mFragments2 = new ArrayList<Fragment>();
    Unbinder unbinder;
    Vp_online onlineFragm;
    Vp_peiyin peiyinFragm;
    Vp_zuoping zuopinFragm;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_xuetang, null);
        unbinder=ButterKnife.bind(this, view);

        // Tab titles are added in the same order as the fragments below, because both the tab
        // strip and the pager use the same index.
        mTabEntities1.add(new TabEntity("在线学习"));
        mTabEntities1.add(new TabEntity("配音练习"));
        mTabEntities1.add(new TabEntity("学员作品"));

        onlineFragm = new Vp_online();
        peiyinFragm = new Vp_peiyin();
        zuopinFragm = new Vp_zuoping();
        mFragments2.add(onlineFragm);
        mFragments2.add(peiyinFragm);
        mFragments2.add(zuopinFragm);

        tlXuetang.setTabData(mTabEntities1);
        vpXuetang.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), mFragments2));
        // With three pages, a limit of 3 keeps all of them alive while swiping, so no page is torn
        // down and rebuilt on a tab switch.
        vpXuetang.setOffscreenPageLimit(3);
        tlXuetang.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Reselecting the current tab does nothing, because onTabReselect is empty.
                vpXuetang.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpXuetang.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes the pager.
                tlXuetang.setCurrentTab(position);
                vpXuetang.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return view;
    }

    public void setPosition(int position) {
        // tlXuetang is null before onCreateView binds the views and after onDestroyView unbinds
        // them, so calls made at those times are ignored.
        if (tlXuetang != null) {
            tlXuetang.setCurrentTab(position);
            vpXuetang.setCurrentItem(position);
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads all three pages each time this fragment becomes visible, not only the page
        // currently shown.
        if (!hidden) {
            onlineFragm.onRrefreshData();
            peiyinFragm.onRrefreshData();
            zuopinFragm.onRrefreshData();
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so this fragment holds no references to the destroyed layout.
        unbinder.unbind();
    }
}

/*
 * Course tab with three pages. onCreateView builds three tab labels and three child fragments in
 * matching order, loads them into a ViewPager, and keeps the tab strip and pager in step in both
 * directions. When the host shows this fragment again after hiding it, each child is asked to
 * refresh. The image button opens MyCourseListActivity.
 */
package com.elvetra.barablah.activity.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.mine.MyCourseListActivity;
import com.elvetra.barablah.adapter.FragmentPagerAdapter;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.TabEntity;
import com.elvetra.barablah.utils.Tablayout.CommonTabLayout;
import com.elvetra.barablah.utils.Tablayout.listener.CustomTabEntity;
import com.elvetra.barablah.utils.Tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CoureseFragment extends BaseFragment {
    @BindView(R.id.sl_tab)
    CommonTabLayout slTab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.imageInteractionOnlineClass)
    ImageView imageInteractionOnlineClass;
    Unbinder unbinder;
    private ArrayList<CustomTabEntity> mTabEntities1 = new ArrayList<>();
    private ArrayList<Fragment> mFragments2 = new ArrayList<>();
    /**
     * Created in onCreateView; onHiddenChanged calls them, so it depends on the view having been
     * created first.
     */
    Vp_kouyu kouyuFragm;
    Vp_Operation operationFragm;
    Vp_Test testFragm;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires when MainActivity's switchfragment shows this fragment after a hide, not when it
        // is first added.
        if (!hidden) {
            //刷新数据
            kouyuFragm.onRrefreshData();
            operationFragm.onRrefreshData();
            testFragm.onRrefreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_course, null);
        unbinder = ButterKnife.bind(this, view);
        // Tab index i corresponds to mFragments2 index i: speaking practice, homework, test.
        mTabEntities1.add(new TabEntity("口语练习"));
        mTabEntities1.add(new TabEntity("作业"));
        mTabEntities1.add(new TabEntity("考试测验"));
        kouyuFragm = new Vp_kouyu();
        operationFragm = new Vp_Operation();
        testFragm = new Vp_Test();
        mFragments2.add(kouyuFragm);
        mFragments2.add(operationFragm);
        mFragments2.add(testFragm);
        slTab.setTabData(mTabEntities1);
        vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), mFragments2));
        // With only three pages, a limit of 3 keeps every child alive off screen, so the refresh
        // calls reach pages that are not visible.
        vp.setOffscreenPageLimit(3);
        slTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager; onPageSelected below does the reverse for swipes.
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping updates the tab highlight so the strip matches the page.
                slTab.setCurrentTab(position);
                vp.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        slTab.setCurrentTab(0);
        vp.setCurrentItem(0);

        imageInteractionOnlineClass.setOnClickListener(imageView -> ActivityUtils.startActivity(MyCourseListActivity.class));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed.
        unbinder.unbind();
    }

}

/*
 * Shows the user's course lists as two swipeable pages under a tab strip, and the right-hand text
 * of the title bar opens the history screen. Each tab entry and each fragment are paired by list
 * index, so both lists must keep the same order and length. Two listeners keep the tab strip and
 * the ViewPager in step: a tab tap moves the pager, and a swipe moves the tab highlight.
 */
package com.elvetra.barablah.activity.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvetra.barablah.R;
import com.elvetra.barablah.adapter.FragmentPagerAdapter;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.TabEntity;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.Tablayout.CommonTabLayout;
import com.elvetra.barablah.utils.Tablayout.listener.CustomTabEntity;
import com.elvetra.barablah.utils.Tablayout.listener.OnTabSelectListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

public class MyCourseListActivity extends BaseActivity {
    @BindView(R.id.sl_tab)
    CommonTabLayout slTab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    private ArrayList<CustomTabEntity> mTabEntities1 = new ArrayList<>();
    private ArrayList<Fragment> mFragments2 = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course_lis);
        ButterKnife.bind(this);
        topfinish("我的课程表");
        titlebar.getRightTextView().setOnClickListener(v -> BaseUtils.toActivity(mActivity, HistoryCourseActivity.class));
        // Tab labels are matched to fragments by index: index 0 goes with Vp_courseList and index
        // 1 with Vp_courseOfLineList.
        mTabEntities1.add(new TabEntity("线上课程"));
        mTabEntities1.add(new TabEntity("线下课程"));

        mFragments2.add(new Vp_courseList(2));
        mFragments2.add(new Vp_courseOfLineList(1));

        slTab.setTabData(mTabEntities1);
        // The adapter is given the fragment list, so its pages come straight from mFragments2 in
        // insertion order.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), mFragments2));
        // With only two pages, a limit of 3 keeps both fragments alive once they are created, so
        // switching tabs does not rebuild either one.
        vp.setOffscreenPageLimit(3);
        // Tab taps drive the pager here, and the page listener below drives the tab strip, so
        // either input leaves both views on the same index.
        slTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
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
                slTab.setCurrentTab(position);
                vp.setCurrentItem(position);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // Both views start on index 0 so the highlighted tab matches the page first shown.
        slTab.setCurrentTab(0);
        vp.setCurrentItem(0);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen runs without a presenter, so createPresenter returns null.
        return null;
    }

}

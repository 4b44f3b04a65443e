/*
 * Builds a five-tab order list screen in which each tab title is paired by index with a Vp_order
 * page. The tab strip and the ViewPager keep each other in step: selecting a tab moves the pager,
 * and a page change highlights the matching tab. Both start at index 0.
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
import com.elvetra.barablah.utils.Tablayout.CommonTabLayout;
import com.elvetra.barablah.utils.Tablayout.listener.CustomTabEntity;
import com.elvetra.barablah.utils.Tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 我的订单列表
 */
public class MyOrderListActivity extends BaseActivity {

    @BindView(R.id.sl_tab)
    CommonTabLayout slTab;
    @BindView(R.id.vp)
    ViewPager vp;

    private ArrayList<CustomTabEntity> mTabEntities1 = new ArrayList<>();
    private ArrayList<Fragment> mFragments2 = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        ButterKnife.bind(this);
        topfinish("我的订单");

        // Titles are listed in the same order as the fragments below, so adding a tab needs a
        // matching fragment at the same index.
        mTabEntities1.add(new TabEntity("全部"));
        mTabEntities1.add(new TabEntity("待付款"));
        mTabEntities1.add(new TabEntity("待发货"));
        mTabEntities1.add(new TabEntity("已发货"));
        mTabEntities1.add(new TabEntity("已成交"));
        
        // Five separate instances built with no arguments, so nothing here tells them apart by
        // tab.
        mFragments2.add(new Vp_order());
        mFragments2.add(new Vp_order());
        mFragments2.add(new Vp_order());
        mFragments2.add(new Vp_order());
        mFragments2.add(new Vp_order());

        slTab.setTabData(mTabEntities1);

        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), mFragments2));
        // Keeps up to three pages on each side of the current one alive; with five pages, all of
        // them stay created while index 1, 2 or 3 is current.
        vp.setOffscreenPageLimit(3);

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

            // Syncs the tab strip after a swipe; the setCurrentItem call targets the page that is
            // already selected.
            @Override
            public void onPageSelected(int position) {
                slTab.setCurrentTab(position);
                vp.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        slTab.setCurrentTab(0);
        vp.setCurrentItem(0);

    }

    /**
     * No presenter; this screen makes no calls of its own.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

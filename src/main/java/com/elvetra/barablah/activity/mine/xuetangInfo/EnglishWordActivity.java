/*
 * Shows a two-page word practice screen. onCreate builds two tab labels and two Vp_english pages,
 * constructed with 0 and 1, and hands the pages to a ViewPager through a FragmentPagerAdapter. A
 * tab tap moves the pager and a swipe moves the tab highlight, so the two listeners together keep
 * the tab strip and the pager on the same index. No presenter is created.
 */
package com.elvetra.barablah.activity.mine.xuetangInfo;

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
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

public class EnglishWordActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.sl_tab)
    CommonTabLayout slTab;
    @BindView(R.id.vp)
    ViewPager vp;
    private ArrayList<CustomTabEntity> mTabEntities1 = new ArrayList<>();
    private ArrayList<Fragment> mFragments2 = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_word);
        ButterKnife.bind(this);
        topfinish("生词练习");


        // Tab order must match page order in mFragments2: label index 0 pairs with the page built
        // with 0, and index 1 with the page built with 1.
        mTabEntities1.add(new TabEntity("学习生词"));
        mTabEntities1.add(new TabEntity("掌握列表"));

        mFragments2.add(new Vp_english(0));
        mFragments2.add(new Vp_english(1));

        slTab.setTabData(mTabEntities1);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), mFragments2));
        // With only two pages, a limit of 3 keeps both pages alive once created, so switching tabs
        // does not rebuild either one.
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

            @Override
            public void onPageSelected(int position) {
                // Swipes update the tab highlight here, and a tab tap reaches this too once
                // onTabSelect has moved the pager.
                slTab.setCurrentTab(position);
                vp.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Both widgets start on index 0 so the tab and the page agree from the first frame.
        slTab.setCurrentTab(0);
        vp.setCurrentItem(0);
    }
}

/*
 * Shows the 已购课程 screen: a tab strip of three titles above a ViewPager holding three fragments,
 * where tab i shows fragment i. Tab taps move the pager and swipes move the tab highlight, so the
 * two controls stay in step in both directions. Both start on the first page.
 */
package com.elvetra.barablah.activity.mine.xuetangInfo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.mine.Vp_purchased;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.TabEntity;
import com.elvetra.barablah.utils.Tablayout.CommonTabLayout;
import com.elvetra.barablah.utils.Tablayout.listener.CustomTabEntity;
import com.elvetra.barablah.utils.Tablayout.listener.OnTabSelectListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * 已购课程
 */
public class PurchasedActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @BindView(R.id.sl_tab)
    CommonTabLayout slTab;

    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Tab titles. Index i pairs with index i of mFragments2, so both lists need the same length
     * and order.
     */
    private ArrayList<CustomTabEntity> mTabEntities1 = new ArrayList<>();
    private ArrayList<Fragment> mFragments2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_purchased);
        // Binding has to follow setContentView, because it looks the views up in the inflated
        // layout. Without it, slTab and vp stay null.
        ButterKnife.bind(this);
        topfinish("已购课程");
        mTabEntities1.add(new TabEntity("直播课程"));
        mTabEntities1.add(new TabEntity("点播课程"));
        mTabEntities1.add(new TabEntity("教材配音"));
        mFragments2.add(new Vp_purchased());
        mFragments2.add(new Vp_playCourse());
        mFragments2.add(new Vp_teachDubb());

        slTab.setTabData(mTabEntities1);
        vp.setAdapter(new com.elvetra.barablah.adapter.FragmentPagerAdapter(getSupportFragmentManager(), mFragments2));
        // With three pages, a limit of 3 keeps every fragment alive once it is created, so
        // switching tabs never rebuilds a page.
        vp.setOffscreenPageLimit(3);

        // Tab taps drive the pager. Reselecting the current tab does nothing.
        slTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Swipes drive the tab strip, which closes the two-way link with the tab listener above.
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

        slTab.setCurrentTab(0);
        vp.setCurrentItem(0);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

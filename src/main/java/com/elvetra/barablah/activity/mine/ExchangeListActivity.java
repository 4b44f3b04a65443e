/*
 * Shows three tabs over a ViewPager holding three Vp_exchanged fragments, one per tab. Tab taps
 * move the pager and page swipes move the tab highlight, so the two stay in step; both start at
 * index 0.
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
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

public class ExchangeListActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.sl_tab)
    CommonTabLayout slTab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Tab i and fragment i must stay aligned: both lists are filled in the same order, and the
     * listeners pass positions straight across.
     */
    private ArrayList<CustomTabEntity> mTabEntities1 = new ArrayList<>();
    private ArrayList<Fragment> mFragments2 = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_list);
        ButterKnife.bind(this);
        topfinish("学分兑换订单");

        mTabEntities1.add(new TabEntity("全部"));
        mTabEntities1.add(new TabEntity("兑换中"));
        mTabEntities1.add(new TabEntity("已兑换"));

        // Each page gets its own Vp_exchanged, built with 1, 2 or 3 in tab order.
        mFragments2.add(new Vp_exchanged(1));
        mFragments2.add(new Vp_exchanged(2));
        mFragments2.add(new Vp_exchanged(3));

        slTab.setTabData(mTabEntities1);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), mFragments2));
        // A limit of 3 is more than the two neighbours any page has among three pages, so all
        // three fragments stay created while the user switches tabs.
        vp.setOffscreenPageLimit(3);
        /*点击切换*/
        slTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        /*滑动窗口*/
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with a swipe; the pager is already on this
                // position.
                slTab.setCurrentTab(position);
                vp.setCurrentItem(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Both start at 0, so the first tab matches the first page.
        slTab.setCurrentTab(0);
        vp.setCurrentItem(0);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

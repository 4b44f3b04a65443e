/*
 * Shows a two-tab screen in which a CommonTabLayout with two labels sits above a ViewPager holding
 * the fragments Vp_history(1) and Vp_history_online(2). A tap on a tab moves the pager, and a
 * swipe on the pager selects the tab, so the two stay in step. Both start on index 0. The screen
 * uses no presenter.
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

public class HistoryCourseActivity extends BaseActivity {

    /**
     * Tab labels in display order; entry i must match entry i of mFragments2, because both
     * listeners pass the same position to the other view.
     */
    private ArrayList<CustomTabEntity> mTabEntities1 = new ArrayList<>();
    private ArrayList<Fragment> mFragments2 = new ArrayList<>();
    @BindView(R.id.sl_tab)
    CommonTabLayout slTab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course_lis);
        ButterKnife.bind(this);
        topfinish("历史课程");
        // Blanks the title bar's right-hand text, so this screen shows no right-side action.
        titlebar.getRightTextView().setText("");

        mTabEntities1.add(new TabEntity("线下课程"));
        mTabEntities1.add(new TabEntity("线上课程"));

        mFragments2.add(new Vp_history(1));
        mFragments2.add(new Vp_history_online(2));



        slTab.setTabData(mTabEntities1);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), mFragments2));
        // A limit of 3 covers both pages, so the ViewPager keeps both fragments around once they
        // are created instead of rebuilding one on each switch.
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
                slTab.setCurrentTab(position);
                vp.setCurrentItem(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Both views are set to the first tab so they agree before any user input.
        slTab.setCurrentTab(0);
        vp.setCurrentItem(0);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the screen only hosts the tabs and their fragments.
        return null;
    }



}

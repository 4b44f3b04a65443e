/*
 * Shows the user's works in two tabs, published and drafts. Each tab is a Vp_myCreation page built
 * with 1 or 2, paged by a ViewPager and kept in step with a CommonTabLayout in both directions.
 * The opening tab comes from the "index" intent extra. Tapping rl_zuopin opens
 * XueTangSearchActivity with "2" when fastClick allows it.
 */
package com.elvetra.barablah.activity.mine.xuetangInfo;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.mine.Vp_myCreation;
import com.elvetra.barablah.activity.xuetang.XueTangSearchActivity;
import com.elvetra.barablah.adapter.FragmentPagerAdapter;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.TabEntity;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.Tablayout.CommonTabLayout;
import com.elvetra.barablah.utils.Tablayout.listener.CustomTabEntity;
import com.elvetra.barablah.utils.Tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class MyPublishActivity extends BaseActivity {

    @BindView(R.id.tl_zuoping)
    CommonTabLayout tlZuoping;
    @BindView(R.id.vp_zuoping)
    ViewPager vpZuoping;
    @BindView(R.id.rl_zuopin)
    RelativeLayout rlZuopin;

    private ArrayList<CustomTabEntity> mTabEntities1 = new ArrayList<>();
    private ArrayList<Fragment> mFragments2 = new ArrayList<>();
    Unbinder unbinder;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        ButterKnife.bind(this);
        setToolBar("我的作品", "");

        mTabEntities1.add(new TabEntity("已发布"));
        // Tab index 0 pairs with the page built with 1, and index 1 with the page built with 2, so
        // the tab position and the constructor argument differ by one.
        mTabEntities1.add(new TabEntity("未发布_草稿箱"));


        mFragments2.add(new Vp_myCreation(1));
        mFragments2.add(new Vp_myCreation(2));

        tlZuoping.setTabData(mTabEntities1);
        vpZuoping.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), mFragments2));
        // A limit of 3 covers both pages, so neither is destroyed when switching tabs.
        vpZuoping.setOffscreenPageLimit(3);
        tlZuoping.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpZuoping.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vpZuoping.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with swipes.
                tlZuoping.setCurrentTab(position);
                vpZuoping.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The caller picks the opening tab: a value of 0, or no extra at all, shows the first tab,
        // and 1 shows the second.
        int type = getIntent().getIntExtra("index", 0);

        tlZuoping.setCurrentTab(type);
        vpZuoping.setCurrentItem(type);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * MyPublishActivity_ViewBinding attaches this to rl_zuopin and calls it on click.
     */
    @OnClick(R.id.rl_zuopin)
    public void onViewClicked() {
        // The search screen opens only when BaseUtils.fastClick returns true.
        if (BaseUtils.fastClick()) {
            BaseUtils.toActivity(mActivity, XueTangSearchActivity.class, "2");
        }
    }
}

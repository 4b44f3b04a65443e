/*
 * Shows the user's trial classes as two fragment pages, online and offline, inside a ViewPager
 * with a Material TabLayout. initView builds the fragment list and a matching title list, then
 * hands both to a state-saving pager adapter. setupWithViewPager ties the tabs to that adapter,
 * and the tabs take their labels from the adapter's page titles.
 */
package com.elvetra.barablah.activity.mine;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BasePresenter;

import java.util.ArrayList;

public class MyExperienceClassActivity extends BaseActivity{
    @BindView(R.id.myExperienceClassTabLayout)
    TabLayout myExperienceClassTabLayout;
    @BindView(R.id.myExperienceClassViewPager)
    ViewPager myExperienceClassViewPager;

    private ArrayList<BaseFragment> baseFragmentArrayList = new ArrayList<>();

    /**
     * These hold the same instances that are placed in baseFragmentArrayList, so the pager shows
     * these exact objects.
     */
    private MyExperienceClassFragment myOnlineExperienceClassFragment;
    private MyOfflineExperienceClassFragment myOfflineExperienceClassFragment;

    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    private int currentPageNumber = 1;
    private int totalCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_experience_class);
        ButterKnife.bind(this);
        topfinish("我的体验课");
        initView();
    }

    private void initView() {
        //创建两个Fragment
        myOnlineExperienceClassFragment = new MyExperienceClassFragment();
        myOfflineExperienceClassFragment = new MyOfflineExperienceClassFragment();
        baseFragmentArrayList.add(myOnlineExperienceClassFragment);
        baseFragmentArrayList.add(myOfflineExperienceClassFragment);

        //TabLayout添加Tab
        myExperienceClassTabLayout.addTab(myExperienceClassTabLayout.newTab().setText("线上课程"));
        myExperienceClassTabLayout.addTab(myExperienceClassTabLayout.newTab().setText("线下课程"));

        //Fragment标题
        ArrayList<String> strings = new ArrayList<>();
        strings.add("线上课程");
        strings.add("线下课程");
        MyExperienceClassViewPagerAdapter myExperienceClassViewPagerAdapter =
                new MyExperienceClassViewPagerAdapter(getSupportFragmentManager(), baseFragmentArrayList, strings);

        //设置适配器
        myExperienceClassViewPager.setAdapter(myExperienceClassViewPagerAdapter);
        // This must run after setAdapter, because the tabs are filled from the adapter that is set
        // at that moment.
        myExperienceClassTabLayout.setupWithViewPager(myExperienceClassViewPager);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Pages come from a prebuilt list instead of being created on demand, and the adapter keeps
     * the lists it is given rather than copies of them. getCount follows the fragment list only,
     * so a shorter title list makes getPageTitle throw IndexOutOfBoundsException.
     */
    private static class MyExperienceClassViewPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<BaseFragment> baseFragmentArrayList;
        private ArrayList<String> pageTitle;

        public MyExperienceClassViewPagerAdapter(@NonNull FragmentManager fm, ArrayList<BaseFragment> baseFragmentArrayList, ArrayList<String> pageTitle) {
            super(fm);
            this.baseFragmentArrayList = baseFragmentArrayList;
            this.pageTitle = pageTitle;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The same stored instance is returned every time, so there is one fragment per
            // position for the life of the adapter.
            return baseFragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            return baseFragmentArrayList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitle.get(position);
        }
    }
}

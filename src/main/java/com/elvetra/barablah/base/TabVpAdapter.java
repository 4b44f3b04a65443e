/*
 * Feeds a ViewPager from a fixed list of fragments, taking each tab title from a parallel list at
 * the same position.
 */
package com.elvetra.barablah.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * TabLayout + ViewPager 的适配器：每页一个 Fragment，标题取自 titleList
 */
public class TabVpAdapter extends FragmentPagerAdapter {

    /**
     * Both lists are stored by reference. titleList must be at least as long as fragmentList,
     * because getCount uses only the fragment list.
     */
    private List<Fragment> fragmentList;
    private List<String> titleList;

    public TabVpAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet;
        // fragments it already holds are reattached instead.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException if titleList is shorter than fragmentList.
        return titleList.get(position);
    }
}

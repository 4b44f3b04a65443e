/*
 * Serves a fixed list of Fragments to a pager in list order. The page count is the list size, and
 * each page title is simply its position.
 */
package com.elvetra.barablah.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
private ArrayList<Fragment> mFragments2;
    public FragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this. mFragments2=fragments;
    }
    @Override
    public int getCount() {
        return mFragments2.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
         // For example, the first page gets the title "0".
         return position+"";
    }

    @Override
    public Fragment getItem(int i) {
        return mFragments2.get(i);
    }
}

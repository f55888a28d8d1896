/*
 * Feeds a ViewPager a list of fragments with a parallel list of tab titles, so page i uses the
 * fragment and the title at index i. The titles list must be at least as long as the fragments
 * list, because getCount only checks the fragments.
 */
package com.pelrarel.www.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 滑动适配器
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mList;
    private List<String> mTitles;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm);
        this.mList = list;
        this.mTitles = titles;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

}

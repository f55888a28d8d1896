/*
 * Shows a two-tab invoice list screen. initData builds one MakeOutAnInvoiceFragment per title
 * constant and wraps the list in a pager adapter. It hands the same title array to the sliding tab
 * strip. The adapter reads the activity's mTitles and mFragments by position, so both must be
 * filled, in the same order, before setAdapter runs.
 */
package com.pelrarel.www.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrarel.www.R;
import com.pelrarel.www.fragment.MakeOutAnInvoiceFragment;

import java.util.ArrayList;

public class MakeOutAnInvoiceActivity extends BaseActivity {
    public static final String TO_MAKE_OUT_AN_INVOICE = "待开票";
    public static final String HAS_MAKE_OUT_AN_INVOICE = "已开票";
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tab titles. Index i names page i, and the same string is the argument given to the fragment
     * at index i.
     */
    private String[] mTitles;
    private ArrayList<Fragment> mFragments;

    @Override
    protected void initData() {
        super.initData();
        mTitles = new String[]{TO_MAKE_OUT_AN_INVOICE, HAS_MAKE_OUT_AN_INVOICE};
        mFragments = new ArrayList<>();
        for (String title : mTitles) {
            mFragments.add(MakeOutAnInvoiceFragment.newInstance(title));
        }
        // The tab strip is bound only after the pager has its adapter, and it uses mTitles so its
        // tab labels match getPageTitle.
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mSlidingTabLayout.setViewPager(mViewPager, mTitles);
    }

    /**
     * Serves pages from the prebuilt mFragments list instead of creating fragments in getItem, so
     * the page count and order follow that list.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Starts this screen from any Context, with no extras.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, MakeOutAnInvoiceActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_out_an_invoice;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.make_out_an_invoice_list;
    }
}

/*
 * Shows the logged-in user's coupons in a tabbed pager that has a single tab titled NOT_USED.
 * initView first builds the title array and the fragment list, then sets the adapter, which reads
 * both, and finally links the tab strip to the pager.
 */
package com.pelrarel.www.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.fragment.DiscountCouponFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券界面
 *
 */

public class DiscountCouponActivity extends BaseActivity {

    public static final String TYPE = "type";
    /**
     * Title of the only tab, also handed to the fragment as its first argument.
     */
    public static final String NOT_USED = "可使用";

    @BindView(R.id.fl_tab)
    FrameLayout mFlTab;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private ArrayList<Fragment> mFragments;
    private String[] mTitles;

    @Override
    protected void initView() {
        super.initView();
        mTitles = new String[]{NOT_USED};

        // The coupons are read from the login bean the application holds rather than fetched here.
        // The fragment receives a new ArrayList copied from that list, not the list itself.
        List list = ChargingApplication.getInstance().getLoginBean().geteCouponList();
        mFragments = new ArrayList<>();
        mFragments.add(DiscountCouponFragment.newInstance(mTitles[0],new ArrayList<>(list)));
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mSlidingTabLayout.setViewPager(mViewPager, mTitles);
    }

    @Override
    protected int getTitleTextId() {
        return R.string.discount_coupon;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_coupon;
    }

    /**
     * The page count comes from mFragments and the titles from mTitles, so the two must stay the
     * same length. With one fragment and one title, position is always 0.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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
}

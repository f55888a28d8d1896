/*
 * Hosts two order lists, charging orders and commodity orders. Each list is a ViewPager of
 * fragments driven by its own SlidingTabLayout, and an image button switches which of the two
 * pages is visible. onCreate builds both pagers up front. Page and tab listeners show the shared
 * invoice button only on one tab per pager, the last charging tab and the first commodity tab, and
 * record that state in one flag per pager. onViewClicked reads those flags and
 * isChargingOrdersPage to restore the invoice button after a switch. It also toggles invoice
 * selection on the visible pager's fragment and opens the monthly report.
 */
package com.pelrarel.www.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelrarel.www.R;
import com.pelrarel.www.adpter.MyPagerAdapter;
import com.pelrarel.www.fragment.ChargingOrderFragment;
import com.pelrarel.www.fragment.CommodityOrdersFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的订单Activity:
 * - 充电订单
 * - 商品订单
 *
 */
public class OrderActivity extends BaseActivity {

    /**
     * Tab titles shared by both pagers; each title is also passed to the fragment's newInstance.
     */
    public static final String TOTAL = "全部";
    public static final String WAITING_FOR_SETTLEMENT = "待结算";
    public static final String ALREADY_CLEARED = "已结算";

    @BindView(R.id.iv_order_type)
    ImageView mIvOrderType;
    @BindView(R.id.iv_chart)
    ImageView mIvChart;
    @BindView(R.id.iv_invoice)
    ImageView mIvInvoice;
    @BindView(R.id.ll_charging_order_page)
    LinearLayout mLlChargingOrderPage;
    @BindView(R.id.ll_commodity_order_page)
    LinearLayout mLlCommodityOrderPage;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.stl_commodity)
    SlidingTabLayout mStlCommodity;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.vp_commodity)
    ViewPager mVpCommodity;

    String[] mTitles = {TOTAL, WAITING_FOR_SETTLEMENT, ALREADY_CLEARED};
    String[] mCommodityOrderTitles = {TOTAL, "待付款", "已收货"};

    /**
     * On/off state of invoice selection for each order type; each click on the invoice button
     * flips the flag for the visible page and pushes it to that page's fragment.
     */
    private boolean showChargingOrderSelectInvoice;
    private boolean showCommodityOrderSelectInvoice;

    private ChargingOrderFragment mChargingOrderFragment;
    private CommodityOrdersFragment mCommodityOrdersFragment;

    /**
     * Whether each pager's selected tab is the one that shows the invoice button; read when
     * switching order types to restore the button. The commodity flag starts true because that
     * pager opens on tab 0, its invoice tab.
     */
    private boolean isChargingOrderInvoiceFragment;
    private boolean isCommodityOrderInvoiceFragment = true;

    /**
     * True while the charging-order page is shown; flipped by the order-type button.
     */
    private boolean isChargingOrdersPage = true;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, OrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initChargingOrdersTabLayout(mTitles);
        // Both pagers are built once here, so switching order types later only changes visibility
        // and never recreates fragments.
        initCommodityOrders();
    }

    private void initChargingOrdersTabLayout(String... titles) {
        List<Fragment> fragments = new ArrayList<>();
        for (String title : titles) {
            fragments.add(ChargingOrderFragment.newInstance(title));
        }
        // Keeps the last fragment, index titles.length - 1 (2 for 全部, 待结算, 已结算). It is the only
        // charging tab that shows the invoice button, and every charging invoice toggle goes to
        // it.
        mChargingOrderFragment = (ChargingOrderFragment) fragments.get(titles.length - 1);

        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),
                fragments, Arrays.asList(titles)));
        mSlidingTabLayout.setViewPager(mViewPager, titles);
        // A limit of 4 is more than the neighbours any of the three pages can have, so all
        // charging fragments stay alive and keep their state while swiping.
        mViewPager.setOffscreenPageLimit(4);

        // Swiping and tapping a tab are handled by two listeners with the same body, so the
        // invoice button and flag follow either way of changing tabs.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three titles, only position 2 shows the invoice button; positions 0 and 1
                // hide it.
                if (position == titles.length - 1) {
                    mIvInvoice.setVisibility(View.VISIBLE);
                    isChargingOrderInvoiceFragment = true;
                } else {
                    mIvInvoice.setVisibility(View.GONE);
                    isChargingOrderInvoiceFragment = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == titles.length - 1) {
                    mIvInvoice.setVisibility(View.VISIBLE);
                    isChargingOrderInvoiceFragment = true;
                } else {
                    mIvInvoice.setVisibility(View.GONE);
                    isChargingOrderInvoiceFragment = false;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initCommodityOrders() {
        List<Fragment> fragments = new ArrayList<>();
        for (String title : mCommodityOrderTitles) {
            fragments.add(CommodityOrdersFragment.newInstance(title));
        }

        // Keeps the first fragment (全部), the commodity tab that shows the invoice button and the
        // only one that receives commodity invoice toggles.
        mCommodityOrdersFragment = (CommodityOrdersFragment) fragments.get(0);

        mVpCommodity.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),
                fragments, Arrays.asList(mCommodityOrderTitles)));
        // A limit of 3 covers the two other pages, so all three commodity fragments stay in
        // memory.
        mVpCommodity.setOffscreenPageLimit(3);
        mStlCommodity.setViewPager(mVpCommodity, mCommodityOrderTitles);

        mVpCommodity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the charging logic but keys on position 0 instead of the last tab.
                if (position == 0) {
                    mIvInvoice.setVisibility(View.VISIBLE);
                    isCommodityOrderInvoiceFragment = true;
                } else {
                    mIvInvoice.setVisibility(View.GONE);
                    isCommodityOrderInvoiceFragment = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mStlCommodity.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    mIvInvoice.setVisibility(View.VISIBLE);
                    isCommodityOrderInvoiceFragment = true;
                } else {
                    mIvInvoice.setVisibility(View.GONE);
                    isCommodityOrderInvoiceFragment = false;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected int getTitleTextId() {
        return R.string.my_order;
    }

    @OnClick({R.id.iv_chart, R.id.iv_invoice, R.id.iv_order_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_chart:
                MonthlyReportOfChargingBusinessActivity.actionStart(this);
                break;
            case R.id.iv_invoice:
                // Only the fragment of the page being shown is toggled; the other page's flag
                // keeps its value for when that page is shown again. Example: two clicks on the
                // charging page send true, then false, to mChargingOrderFragment.
                if (isChargingOrdersPage) {
                    //发票
                    showChargingOrderSelectInvoice = !showChargingOrderSelectInvoice;
                    mChargingOrderFragment.setShowSelectInvoice(showChargingOrderSelectInvoice);
                } else {
                    showCommodityOrderSelectInvoice = !showCommodityOrderSelectInvoice;
                    mCommodityOrdersFragment.setShowSelectInvoice(showCommodityOrderSelectInvoice);
                }
                break;
            case R.id.iv_order_type:
                // 两种订单切换
                isChargingOrdersPage = !isChargingOrdersPage;
                if (isChargingOrdersPage) {
                    mIvOrderType.setImageResource(R.drawable.commodity_order);
                    mIvChart.setVisibility(View.VISIBLE);
                    mLlChargingOrderPage.setVisibility(View.VISIBLE);
                    mLlCommodityOrderPage.setVisibility(View.GONE);
                    mIvInvoice.setVisibility(isChargingOrderInvoiceFragment ? View.VISIBLE : View.GONE);
                } else {
                    mIvChart.setVisibility(View.GONE);
                    mIvOrderType.setImageResource(R.drawable.charge_order);
                    mLlChargingOrderPage.setVisibility(View.GONE);
                    mLlCommodityOrderPage.setVisibility(View.VISIBLE);
                    mIvInvoice.setVisibility(isCommodityOrderInvoiceFragment ? View.VISIBLE : View.GONE);
                }
                break;
        }
    }
}

/*
 * Builds the home screen: a banner, a horizontal row of ad items and a news list, all filled from
 * one home-activity query that takes a type code, plus a dot that shows unread messages. initViews
 * attaches the adapters and registers a local broadcast receiver. initData runs the unread check
 * (only when a user is logged in) and the three activity queries, and setListener wires
 * pull-to-refresh and load-more. pageNo and action are shared state: the refresh listener sets
 * them before a query is sent, and the query callbacks read them again to decide whether news
 * replaces or extends the list and which refresh animation to stop. Each shortcut except customer
 * service opens the login screen instead when no user is logged in.
 */
package com.pelrarel.www.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelrarel.www.BigPicActivity;
import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.activity.ChargingMapActivity;
import com.pelrarel.www.activity.CustomerServiceActivity;
import com.pelrarel.www.activity.DiscountCouponActivity;
import com.pelrarel.www.activity.EmergencyServiceActivity;
import com.pelrarel.www.activity.IntegralMallActivity;
import com.pelrarel.www.activity.LoginActivity;
import com.pelrarel.www.activity.MakeOutAnInvoiceActivity;
import com.pelrarel.www.activity.MsgActivity;
import com.pelrarel.www.activity.MyFavoriteActivity;
import com.pelrarel.www.activity.OrderActivity;
import com.pelrarel.www.activity.PackActivity;
import com.pelrarel.www.activity.RentCarActivity;
import com.pelrarel.www.activity.SearchActivity;
import com.pelrarel.www.activity.SettingsActivity;
import com.pelrarel.www.adpter.AdsAdapter;
import com.pelrarel.www.adpter.NewsAdapter;
import com.pelrarel.www.bean.HomeActivityBean;
import com.pelrarel.www.bean.ListBean;
import com.pelrarel.www.bean.MsgBean;
import com.pelrarel.www.constant.Constants;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.pelrarel.www.utils.Utils;
import com.zhpan.idea.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.banner)
    BGABanner mBanner;
    @BindView(R.id.rv_ads)
    RecyclerView mRvAds;
    @BindView(R.id.rv_news)
    RecyclerView mRvNews;
    private AdsAdapter mAdsAdapter;
    private NewsAdapter mNewsAdapter;
    /**
     * Page index sent with every home-activity query, banner and ads included. Refresh resets it
     * to 0 and each load-more adds 1, so after two load-mores the news request asks for page 2.
     */
    private int pageNo = 0;
    /**
     * The callbacks read this when a response arrives rather than capturing it per request, so it
     * always reflects the most recent gesture.
     */
    private int action = Constants.REFRESH;//1:刷新，2：加载
    /**
     * Unread-message dot; only queryHaveNewMsg shows or hides it.
     */
    @BindView(R.id.view_have_msg)
    View mViewHaveMsg;
    /**
     * The pull gesture stays in progress until a query callback calls finishRefresh or
     * finishLoadMore on this layout.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews(View view) {

        // Each banner item loads its first image with rounded corners and, when tapped, opens the
        // big-picture screen with the item's activity id and URL; a null item leaves its ImageView
        // untouched.
        mBanner.setAdapter((BGABanner.Adapter<ImageView, HomeActivityBean>) (banner, imageView, data, position) -> {
            if (data != null) {
                Utils.INSTANCE.loadRoundRectangleImage(mContext, data.getFirstUrl(), imageView);
                imageView.setOnClickListener(v -> BigPicActivity.Companion.actionStart(mContext, R.string.banner_title, data.getActivityId(), data.getActivityUrl()));
            }
        });

        // Both adapters start with empty lists; queryHomeActivities later swaps in or appends the
        // server data.
        mAdsAdapter = new AdsAdapter(new ArrayList<>());
        mRvAds.setAdapter(mAdsAdapter);
        mRvAds.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        mNewsAdapter = new NewsAdapter(new ArrayList<>());
        mRvNews.setAdapter(mNewsAdapter);

        // Any local broadcast with action "msg_read" re-runs the unread check, so the dot can
        // change without reloading the page.
        IntentFilter intentFilter = new IntentFilter("msg_read");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMsgReceiver, intentFilter);
    }

    /**
     * Field initialisers run when the fragment is constructed, so this receiver already exists
     * when initViews registers it, even though it is declared below that method.
     */
    private BroadcastReceiver mMsgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            queryHaveNewMsg();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews; without it, the broadcast manager would keep a
        // reference to this receiver, and through it to the fragment, after the fragment is
        // destroyed.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMsgReceiver);
    }

    @Override
    protected void initData() {
        super.initData();
        // Unread messages belong to a user, so the check runs only when someone is logged in; the
        // three activity queries run either way.
        if (ChargingApplication.getInstance().isLogin()) {
            queryHaveNewMsg();
        }
        // Three independent requests whose responses may arrive in any order; each response fills
        // only the view chosen by its own type.
        queryHomeActivities(Constants.TYPE_BANNER);//查询主页活动，banner
        queryHomeActivities(Constants.TYPE_ADS);//查询主页活动，四个广告
        queryHomeActivities(Constants.TYPE_NEWS);//查询主页活动，新闻
    }

    @Override
    protected void setListener() {
        super.setListener();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only the news list pages; the banner and ads are not re-requested on load-more.
                pageNo++;
                action = Constants.LOAD_MORE;
                queryHomeActivities(Constants.TYPE_NEWS);//查询主页活动，新闻
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // These must be reset before initData, because its queries send pageNo and the
                // news callback replaces the list rather than appending only when action is
                // REFRESH.
                pageNo = 0;
                action = Constants.REFRESH;
                initData();
            }
        });
    }

    /**
     * Requests the user's messages and shows the dot if any returned message is unread. For
     * example, two messages with read flags true and false make the dot VISIBLE, while all read
     * make it GONE.
     */
    private void queryHaveNewMsg() {
        ChargingApplication application = ChargingApplication.getInstance();
        RetrofitHelper.Companion.getInstance().getService()
                .queryMsg(application.getUid(), 0, 1)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseObserver<ListBean<MsgBean>>(mContext) {
                    @Override
                    protected void resultSuccess(ListBean<MsgBean> listBean) {
                        boolean hasUnreadMsg = false;
                        for (MsgBean msgBean : listBean.getContent()) {
                            if (!msgBean.isReadFlag()) hasUnreadMsg = true;
                        }
                        mViewHaveMsg.setVisibility(hasUnreadMsg ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * 获取主页活动
     *
     * @param type 1-banner 2-其他四个按钮 3-新闻
     */
    private void queryHomeActivities(int type) {
        // Sends pageNo, the default page size and the type; the type parameter captured by the
        // callback, not a field, decides which view the response fills.
        RetrofitHelper.Companion.getInstance().getService()
                .queryHomeActivity(pageNo, Constants.PAGE_SIZE_DEFAULT, type)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseObserver<ListBean<HomeActivityBean>>(mContext) {
                    @Override
                    protected void resultSuccess(ListBean<HomeActivityBean> listBean) {
                        List<HomeActivityBean> datas = listBean.getContent();
                        // The banner and ads always replace their content; only news looks at
                        // action to choose between replacing and appending.
                        switch (type) {
                            case Constants.TYPE_BANNER:
                                mBanner.setData(datas, null);
                                break;
                            case Constants.TYPE_ADS:
                                mAdsAdapter.setNewData(datas);
                                break;
                            case Constants.TYPE_NEWS:
                                if (action == Constants.REFRESH) {//刷新
                                    mNewsAdapter.setNewData(datas);
                                } else {
                                    mNewsAdapter.addData(datas);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (action == Constants.REFRESH) {//刷新
                            mSmartRefreshLayout.finishRefresh();
                        } else {//加载
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_customer_service, R.id.fl_search, R.id.iv_msg, R.id.ll_charge_map, R.id.ll_points_mall, R.id.ll_discount_coupon, R.id.ll_my_favorite, R.id.ll_emergency_service, R.id.ll_rent_a_car, R.id.ll_make_out_an_invoice, R.id.ll_my_order, R.id.ll_pack, R.id.ll_my_settings})
    public void onViewClicked(View view) {
        // Cases are matched by view id; an id bound for clicks but missing from this switch would
        // do nothing. The invoice and order screens are opened through their own actionStart
        // helpers rather than a bare Intent.
        switch (view.getId()) {
            case R.id.iv_customer_service:
                startActivity(new Intent(mContext, CustomerServiceActivity.class));
                break;
            case R.id.fl_search:
                if (ChargingApplication.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, SearchActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.iv_msg:
                if (ChargingApplication.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, MsgActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            //充电地图
            case R.id.ll_charge_map:
                if (ChargingApplication.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, ChargingMapActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            //积分商城
            case R.id.ll_points_mall:
                if (ChargingApplication.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, IntegralMallActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            //我的优惠券
            case R.id.ll_discount_coupon:
                if (ChargingApplication.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, DiscountCouponActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            //我的收藏
            case R.id.ll_my_favorite:
                if (ChargingApplication.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, MyFavoriteActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            //紧急救援
            case R.id.ll_emergency_service:
                if (ChargingApplication.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, EmergencyServiceActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            //我要租车
            case R.id.ll_rent_a_car:
                if (ChargingApplication.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, RentCarActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            //我要开票
            case R.id.ll_make_out_an_invoice:
                if (ChargingApplication.getInstance().isLogin()) {
                    MakeOutAnInvoiceActivity.actionStart(mContext);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            //我的订单
            case R.id.ll_my_order:
                if (ChargingApplication.getInstance().isLogin()) {
                    OrderActivity.actionStart(mContext);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.ll_pack://我的套餐
                if (ChargingApplication.getInstance().isLogin()){
                    startActivity(new Intent(mContext,PackActivity.class));
                }else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            //设置
            case R.id.ll_my_settings:
                if (ChargingApplication.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, SettingsActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
        }
    }
}

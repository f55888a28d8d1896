/*
 * Shows the details of one charging station, which arrives as a Parcelable in the launching
 * Intent. initView fills the header, price and pile-count views from that bean straight away, then
 * a network query fills the pile and comment lists. Clicks on the three tab rows recolour the tab
 * labels and underlines and scroll the NestedScrollView to the matching section. Other clicks
 * toggle the favourite, open customer service, call the station, open price details or show a
 * map-navigation popup. The favorite flag is seeded from Dict and flipped only by a successful
 * request, which also swaps the icon and sends a local "favorite_action" broadcast.
 */
package com.pelrarel.www.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.Dict;
import com.pelrarel.www.R;
import com.pelrarel.www.adpter.CommentAdapter;
import com.pelrarel.www.adpter.PileListAdapter;
import com.pelrarel.www.bean.BaseBean;
import com.pelrarel.www.bean.ChargingStationBean;
import com.pelrarel.www.bean.ChargingStationDetailsBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.pelrarel.www.utils.MapNavigationUtils;
import com.pelrarel.www.utils.Utils;
import com.pelrarel.www.widget.Star;
import com.zhpan.idea.utils.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

public class ChargingStationDetailsActivity extends BaseActivity {
    /**
     * Intent extra key that actionStart writes and initView reads; if the extra is missing, the
     * bean is null and initView throws a NullPointerException on getStored().
     */
    private static final String CHARGING_STATION_BEAN = "charging_station_bean";
    @BindView(R.id.iv_favorite)
    ImageView mIvFavorite;
    @BindView(R.id.iv_charge_station)
    ImageView mIvChargePile;
    @BindView(R.id.tv_station_name)
    TextView mTvName;
    @BindView(R.id.tv_rate)
    TextView mTvRate;
    @BindView(R.id.star)
    Star mStar;
    @BindView(R.id.tv_charge_pile_address)
    TextView mTvChargePileAddress;
    @BindView(R.id.tv_current_period)
    TextView mTvCurrentPeriod;
    @BindView(R.id.tv_next_period_price)
    TextView mTvNextPeriodPrice;
    @BindView(R.id.tv_communication_pile)
    TextView mTvCommunicationPile;
    @BindView(R.id.tv_dc_pile)
    TextView mTvDcPile;
    @BindView(R.id.rv_pile_list)
    RecyclerView mRvPileList;
    @BindView(R.id.rv_comment_list)
    RecyclerView mRvCommentList;
    @BindView(R.id.nest_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.ll_station_info)
    LinearLayout mLlStationInfo;
    @BindView(R.id.tv_operator)
    TextView mTvOperator;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_park_desc)
    TextView mTvParkDesc;
    @BindView(R.id.tv_discount_desc)
    TextView mTvDiscountDesc;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.view_all)
    View mViewAll;
    @BindView(R.id.tv_piles)
    TextView mTvPiles;
    @BindView(R.id.view_piles)
    View mViewPiles;
    @BindView(R.id.tv_comments)
    TextView mTvComments;
    @BindView(R.id.view_comments)
    View mViewComments;
    /**
     * Decides whether a favourite click sends cancel or add. Only a request's success callback
     * changes it, so after a failed request the flag and the icon keep their old state.
     */
    private boolean favorite;
    private ChargingStationBean mChargingStationBean;
    private PileListAdapter mPileAdapter;
    private CommentAdapter mCommentAdapter;
    /**
     * A new window is built on every navigation click; it is kept in a field so the cancel
     * button's listener can dismiss it.
     */
    private PopupWindow mPopupWindow;//地图导航

    public static final String TYPE = "type";
    public static final String ALL = "全部";
    public static final String PILE_LIST = "电桩列表";
    public static final String USER_COMMENT = "用户评论";

    /**
     * The bean is passed under CHARGING_STATION_BEAN, the key initView reads back, so callers need
     * only this method to open the screen.
     */
    public static void actionStart(Context context, ChargingStationBean bean) {
        Intent intent = new Intent(context, ChargingStationDetailsActivity.class);
        intent.putExtra(CHARGING_STATION_BEAN, bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pile_details;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.pile_details;
    }

    @Override
    protected void initView() {
        // The bean must be read first, because the favourite lookup, the header fill and the
        // details query all depend on it.
        super.initView();
        mChargingStationBean = getIntent().getParcelableExtra(CHARGING_STATION_BEAN);
        // Favourite status is looked up by getStored(), while the server calls use getGuid(). Only
        // the favourited icon is set here; otherwise the image from the layout stays.
        favorite = Dict.INSTANCE.isFavorite(mChargingStationBean.getStored());
        if (favorite) {
            mIvFavorite.setImageResource(R.drawable.collect);
        }

        // Both adapters start with empty lists so the RecyclerViews exist before the details query
        // answers; resultSuccess then hands them the real data.
        mPileAdapter = new PileListAdapter(new ArrayList<>());
        mRvPileList.setAdapter(mPileAdapter);

        mCommentAdapter = new CommentAdapter(mContext, new ArrayList<>());
        mRvCommentList.setAdapter(mCommentAdapter);
        mRvCommentList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        initChargingStationInfo(mChargingStationBean);

        // The request runs asynchronously, so the lists stay empty until it succeeds and stay
        // empty if it fails.
        queryChargingStationDetails(mChargingStationBean.getGuid());
    }

    @OnClick({R.id.iv_favorite, R.id.iv_right, R.id.rl_all, R.id.rl_piles, R.id.rl_comments,
            R.id.iv_nav, R.id.iv_station_tel, R.id.tv_price_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_favorite:
                if (favorite) {
                    cancelFavorite(mChargingStationBean.getGuid());
                } else {
                    favoriteChargingStation(mChargingStationBean.getGuid());
                }
                break;
            case R.id.iv_right:
                startActivity(new Intent(this, CustomerServiceActivity.class));
                break;
            // Each tab case paints the chosen label and underline in the highlight colour and the
            // other two in grey text on a white underline. post defers the scroll to a later
            // main-thread message instead of running it inside the click.
            case R.id.rl_all:
                mTvAll.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_7edcff));
                mViewAll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_color_7edcff));

                mTvPiles.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_666666));
                mViewPiles.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

                mTvComments.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_666666));
                mViewComments.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                mNestedScrollView.post(() -> mNestedScrollView.scrollTo(0, mLlStationInfo.getTop()));
                break;
            case R.id.rl_piles:
                mTvAll.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_666666));
                mViewAll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

                mTvPiles.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_7edcff));
                mViewPiles.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_color_7edcff));

                mTvComments.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_666666));
                mViewComments.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                mNestedScrollView.post(() -> mNestedScrollView.scrollTo(0, mRvPileList.getTop()));
                break;
            case R.id.rl_comments:
                mTvAll.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_666666));
                mViewAll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

                mTvPiles.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_666666));
                mViewPiles.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

                mTvComments.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_7edcff));
                mViewComments.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_color_7edcff));
                mNestedScrollView.post(() -> mNestedScrollView.scrollTo(0, mRvCommentList.getTop()));
                break;
            case R.id.iv_nav:
                // Longitude and latitude are stored as strings, so Double.parseDouble throws on a
                // null or non-numeric value and the click fails before any popup is shown.
                showNavigationPopupWindow(Double.parseDouble(mChargingStationBean.getLng()),
                        Double.parseDouble(mChargingStationBean.getLat()),
                        mChargingStationBean.getAddress());
                break;
            case R.id.iv_station_tel:
                Utils.INSTANCE.call(mContext, mChargingStationBean.getStationTel());
                break;
            case R.id.tv_price_details:
                // The period list is copied into a new ArrayList before it is handed to the
                // price-details screen.
                ChargingPriceDetailsActivity.actionStart(mContext, new ArrayList<>(mChargingStationBean.getPeriod()));
                break;
        }
    }

    /**
     * 显示导航页面
     */
    private void showNavigationPopupWindow(double lng, double lat, String address) {
        ((BaseActivity) mContext).backgroundAlpha(0.7f);
        // The screen is dimmed to 0.7 before the popup shows. The dismiss listener restores 1f, so
        // brightness returns whichever way the popup closes.
        View view = View.inflate(mContext, R.layout.popup_winwon_map_navigation, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOnDismissListener(() -> ((BaseActivity) mContext).backgroundAlpha(1f));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> mPopupWindow.dismiss());
        // The Baidu and Gaode buttons start navigation but do not dismiss the popup; only the
        // cancel button calls dismiss here.
        view.findViewById(R.id.tv_baidu_navigation).setOnClickListener(v -> MapNavigationUtils.openBaiduMap(mContext, lng, lat, address));
        view.findViewById(R.id.tv_gaode_navigation).setOnClickListener(v -> MapNavigationUtils.openGaoDeMap(mContext, lng, lat, address));
        // mIvChargePile serves only as the anchor whose window the popup attaches to;
        // Gravity.BOTTOM with zero offsets places the popup at the bottom of the screen.
        mPopupWindow.showAtLocation(mIvChargePile, Gravity.BOTTOM, 0, 0);
    }

    private void cancelFavorite(String guid) {
        // The request runs on the io scheduler and delivers on the main thread, so the callbacks
        // may change views. Unlike the add request, this one sends only the guid, with no uid.
        RetrofitHelper.Companion.getInstance().getService().cancelFavoriteChargingStation(guid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Void>(this) {
                    @Override
                    protected void resultSuccess(Void data) {
                        toast(R.string.cancel_favorite_success);
                        mIvFavorite.setImageResource(R.drawable.not_collect);
                        favorite = false;
                        // The broadcast carries no extras, so receivers learn only that some
                        // favourite changed, not which station or in which direction.
                        Intent intent = new Intent("favorite_action");
                        LocalBroadcastManager.getInstance(ChargingStationDetailsActivity.this).sendBroadcast(intent);
                    }

                    @Override
                    public void resultError(BaseBean<Void> bean) {
                        // The base error handling runs first, then the failure toast; the flag and
                        // icon are left as they were.
                        super.resultError(bean);
                        toast(R.string.cancel_favorite_failure);
                    }
                });
    }

    private void favoriteChargingStation(String guid) {
        // Adding sends the current user's uid together with the guid. Threading is delegated to
        // RxUtil.rxSchedulerHelper, which is given this activity and a progress text.
        RetrofitHelper.Companion.getInstance().getService()
                .favoriteChargingStation(ChargingApplication.getInstance().getUid(), guid)
                .compose(RxUtil.rxSchedulerHelper(this, "收藏中..."))
                .subscribe(new BaseObserver<Void>(this) {
                    @Override
                    protected void resultSuccess(Void data) {
                        toast(R.string.favorite_success);
                        mIvFavorite.setImageResource(R.drawable.collect);
                        favorite = true;
                        Intent intent = new Intent("favorite_action");
                        LocalBroadcastManager.getInstance(ChargingStationDetailsActivity.this).sendBroadcast(intent);
                    }

                    @Override
                    public void resultError(BaseBean<Void> bean) {
                        super.resultError(bean);
                        toast(R.string.favorite_failure);
                    }
                });
    }

    private void initChargingStationInfo(ChargingStationBean bean) {
        Utils.INSTANCE.loadRoundRectangleImage(mContext, bean.getPictures(), mIvChargePile);
        // stationName is applied after name, so it wins whenever it is non-empty. For example,
        // name "A" with stationName "B" shows "B"; if both are empty, the layout's text stays.
        if (!TextUtils.isEmpty(bean.getName())) {
            mTvName.setText(bean.getName());
        }
        if (!TextUtils.isEmpty(bean.getStationName())) {
            mTvName.setText(bean.getStationName());
        }
        mTvRate.setText(String.format(Locale.CHINA, getString(R.string.score_format), bean.getScore()));
        mStar.setMark(bean.getScore());
        mTvChargePileAddress.setText(bean.getAddress());

        // Only periods with curPeriod == 1 set the text. If several match, the last one wins; if
        // none match, the view keeps its layout text.
        for (ChargingStationBean.PeriodBean period : bean.getPeriod()) {
            if (period.getCurPeriod() == 1) {
                mTvCurrentPeriod.setText(String.format(Locale.CHINA, "当前时段 %s", period.getDuration()));
            }
        }

        mTvNextPeriodPrice.setText(bean.getNextPeriod());

        // Both format strings take the free count first and the total second.
        mTvCommunicationPile.setText(String.format(Locale.CHINA, getString(R.string.ac_pile_free_and_total), bean.getAcFree(), bean.getAcTotal()));
        mTvDcPile.setText(String.format(Locale.CHINA, getString(R.string.dc_pile_free_and_total), bean.getDcFree(), bean.getDcTotal()));

        mTvTotalPrice.setText(String.valueOf(bean.getFee()));
        mTvParkDesc.setText(String.format(getString(R.string.park_fee_desc), bean.getParkFee()));
        // The coupon code is turned into display text by Dict.getCouponType before it is
        // formatted.
        mTvDiscountDesc.setText(String.format(getString(R.string.discount_coupon_desc), Dict.INSTANCE.getCouponType(bean.getCoupon())));
        mTvOperator.setText(bean.getOperatorName());
        mTvCompany.setText(bean.getMerchantName());
    }

    private void queryChargingStationDetails(String guid) {
        // The observer is built with mContext rather than this, and only success is overridden, so
        // failures get BaseObserver's default handling and the lists stay empty.
        RetrofitHelper.Companion.getInstance().getService().queryChargingStationDetails(guid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChargingStationDetailsBean>(mContext) {
                    @Override
                    protected void resultSuccess(ChargingStationDetailsBean bean) {
                        // Piles go through setNewData and comments through initData; both replace
                        // the empty lists that initView set up.
                        mPileAdapter.setNewData(bean.getPile());
                        mCommentAdapter.initData(bean.getComment());
                    }
                });
    }
}

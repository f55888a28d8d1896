/*
 * Shows one charging station from a ChargingStationBean passed to newInstance, then fetches that
 * station's pile list and user comments from the server. initViews creates the two list adapters
 * and schedules a scroll to the section named by the type argument. initData fills the header
 * fields from the bean and starts the detail request, whose result replaces the contents of both
 * adapters. Clicks on price details, navigation and phone all read mChargingStationBean.
 * Navigation opens a popup offering two map apps and dims the host activity until it closes.
 */
package com.pelrarel.www.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.Dict;
import com.pelrarel.www.R;
import com.pelrarel.www.activity.BaseActivity;
import com.pelrarel.www.activity.ChargingPriceDetailsActivity;
import com.pelrarel.www.adpter.CommentAdapter;
import com.pelrarel.www.adpter.PileListAdapter;
import com.pelrarel.www.bean.ChargingStationBean;
import com.pelrarel.www.bean.ChargingStationDetailsBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.pelrarel.www.utils.MapNavigationUtils;
import com.pelrarel.www.utils.Utils;
import com.pelrarel.www.widget.Star;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

public class ChargingStationDetailsFragment extends BaseFragment {
    @BindView(R.id.nest_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.iv_charge_station)
    ImageView mIvChargePile;
    @BindView(R.id.tv_station_name)
    TextView mTvName;
    @BindView(R.id.charge_item_star)
    Star mStar;
    @BindView(R.id.tv_rate)
    TextView mTvRate;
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
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_park_desc)
    TextView mTvParkDesc;
    @BindView(R.id.tv_discount_desc)
    TextView mTvDiscountDesc;
    @BindView(R.id.tv_operator)
    TextView mTvOperator;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.rv_pile_list)
    RecyclerView mRvPileList;
    @BindView(R.id.rv_comment_list)
    RecyclerView mRvCommentList;

    /**
     * Set in initData from the arguments; the click handlers dereference it, so they depend on
     * initData having found a bean.
     */
    private ChargingStationBean mChargingStationBean;
    /**
     * Key under which newInstance stores the station bean in the fragment arguments.
     */
    private static final String CHARGING_STATION_INFO = "charging_station_info";

    /**
     * Rebuilt on every navigation click; its dismiss listener undoes the background dimming.
     */
    private PopupWindow mPopupWindow;
    private PileListAdapter mPileAdapter;
    private CommentAdapter mCommentAdapter;

    public static ChargingStationDetailsFragment newInstance(String type, ChargingStationBean chargingStationInfo) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putParcelable(CHARGING_STATION_INFO, chargingStationInfo);
        ChargingStationDetailsFragment fragment = new ChargingStationDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        mPileAdapter = new PileListAdapter(new ArrayList<>());
        mRvPileList.setAdapter(mPileAdapter);

        mCommentAdapter = new CommentAdapter(mContext, new ArrayList<>());
        mRvCommentList.setAdapter(mCommentAdapter);
        mRvCommentList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        // The type argument picks the first scroll target: "电桩列表" goes to the pile list, "用户评论" to
        // the comments, and anything else, including null, to the top.
        String type = getArguments().getString("type");
        if ("电桩列表".equals(type)) {
            // Posted so the scroll runs after layout, when getTop of the list views gives a real
            // position.
            mNestedScrollView.post(() -> mNestedScrollView.scrollTo(0, mRvPileList.getTop()));
        } else if ("用户评论".equals(type)) {
            mNestedScrollView.post(() -> mNestedScrollView.scrollTo(0, mRvCommentList.getTop()));
        } else {
            mNestedScrollView.post(() -> mNestedScrollView.scrollTo(0, mNestedScrollView.getTop()));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() == null) {
            return;
        }

        // A missing bundle or missing bean leaves the header unfilled and skips the network
        // request.
        mChargingStationBean = getArguments().getParcelable(CHARGING_STATION_INFO);
        if (mChargingStationBean == null) {
            return;
        }

        initChargingStationInfo(mChargingStationBean);
        queryChargingStationDetails(mChargingStationBean.getGuid());
    }

    private void initChargingStationInfo(ChargingStationBean stationBean) {
        Utils.INSTANCE.loadRoundRectangleImage(mContext, stationBean.getPictures(), mIvChargePile);
        // When both names are set, stationName wins because it is written second; with neither
        // set, the layout's text stays.
        if (!TextUtils.isEmpty(stationBean.getName())) {
            mTvName.setText(stationBean.getName());
        }
        if (!TextUtils.isEmpty(stationBean.getStationName())) {
            mTvName.setText(stationBean.getStationName());
        }
        // Locale.CHINA makes the number formatting independent of the device locale.
        mTvRate.setText(String.format(Locale.CHINA, getString(R.string.score_format), stationBean.getScore()));
        mStar.setMark(stationBean.getScore());

        mTvChargePileAddress.setText(stationBean.getAddress());
        // Only periods with curPeriod 1 update the label. If several match, the last one's
        // duration remains; if none match, the label keeps its layout text.
        for (ChargingStationBean.PeriodBean periodBean : stationBean.getPeriod()) {
            if (periodBean.getCurPeriod() == 1) {
                mTvCurrentPeriod.setText(String.format(Locale.CHINA, "当前时段 %s", periodBean.getDuration()));
            }
        }
        mTvNextPeriodPrice.setText(stationBean.getNextPeriod());

        mTvCommunicationPile.setText(String.format(Locale.CHINA, getString(R.string.ac_pile_free_and_total), stationBean.getAcFree(), stationBean.getAcTotal()));
        mTvDcPile.setText(String.format(Locale.CHINA, getString(R.string.dc_pile_free_and_total), stationBean.getDcFree(), stationBean.getDcTotal()));
        mTvTotalPrice.setText(String.valueOf(stationBean.getFee()));
        mTvParkDesc.setText(String.format(getString(R.string.park_fee_desc), stationBean.getParkFee()));
        mTvDiscountDesc.setText(String.format(getString(R.string.discount_coupon_desc), Dict.INSTANCE.getCouponType(stationBean.getCoupon())));
        mTvOperator.setText(stationBean.getOperatorName());
        mTvCompany.setText(stationBean.getMerchantName());
    }

    private void queryChargingStationDetails(String stationId) {
        // The request runs on the io scheduler and results arrive on the main thread, because
        // resultSuccess touches the adapters.
        RetrofitHelper.Companion.getInstance().getService().queryChargingStationDetails(stationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChargingStationDetailsBean>(mContext) {
                    @Override
                    protected void resultSuccess(ChargingStationDetailsBean chargingStation) {
                        // Both lists are replaced rather than appended, so what is shown always
                        // comes from one response.
                        mPileAdapter.setNewData(chargingStation.getPile());
                        mCommentAdapter.initData(chargingStation.getComment());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charging_station_details;
    }

    @OnClick({R.id.tv_price_details, R.id.iv_nav, R.id.iv_tel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_price_details) {
            // Passes a new ArrayList copy of the station's periods to the price-details screen.
            ChargingPriceDetailsActivity.actionStart(mContext, new ArrayList<>(mChargingStationBean.getPeriod()));
        } else if (view.getId() == R.id.iv_nav) {
            // Coordinates are stored as strings and parsed here; a non-numeric lng or lat throws
            // NumberFormatException.
            showNavigationPopupWindow(Double.parseDouble(mChargingStationBean.getLng()), Double.parseDouble(mChargingStationBean.getLat()), mChargingStationBean.getAddress());
        } else {
            // Any other bound id, which here can only be iv_tel, dials the station's phone number.
            Utils.INSTANCE.call(mContext, mChargingStationBean.getStationTel());
        }
    }

    /**
     * 导航PopupWindow[百度、高德]
     */
    private void showNavigationPopupWindow(double lng, double lat, String address) {
        //设置页面变暗
        ((BaseActivity) mContext).backgroundAlpha(0.7f);
        //这里 要吧导航地址发过去
        View view = View.inflate(mContext, R.layout.popup_winwon_map_navigation, null);
        // The final true makes the popup focusable, so it receives key input and Back closes it.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Every way of dismissing restores the full opacity that the 0.7 dim set; both calls
        // assume mContext is a BaseActivity.
        mPopupWindow.setOnDismissListener(() -> ((BaseActivity) mContext).backgroundAlpha(1f));
        //给按钮设置监听
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> mPopupWindow.dismiss());

        // Both map buttons receive the same lng, lat and address; choosing one does not dismiss
        // the popup.
        view.findViewById(R.id.tv_baidu_navigation).setOnClickListener(v -> MapNavigationUtils.openBaiduMap(mContext, lng, lat, address));
        view.findViewById(R.id.tv_gaode_navigation).setOnClickListener(v -> MapNavigationUtils.openGaoDeMap(mContext, lng, lat, address));

        // The station image supplies only the window to attach to; Gravity.BOTTOM puts the popup
        // at the bottom of the screen.
        mPopupWindow.showAtLocation(mIvChargePile, Gravity.BOTTOM, 0, 0);
    }
}

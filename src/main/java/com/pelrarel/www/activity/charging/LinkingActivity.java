/*
 * Shows whether the charging pile whose number arrives in the start intent can be reached, and
 * lets the user start charging on it. initData reads that number and queries the pile. linkSuccess
 * or linkFailure then recolours the button background and switches which status views are shown,
 * and the refresh area repeats the query. Pressing the enabled button sends the open command, and
 * its order number starts a repeating order query on mExecutor. The future for that query is kept
 * in mScheduledFuture, so the order query and onDestroy can cancel it. The button is clickable
 * only after a successful pile query or a failed order query.
 */
package com.pelrarel.www.activity.charging;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.activity.BaseActivity;
import com.pelrarel.www.bean.BaseBean;
import com.pelrarel.www.bean.ChargeOrderBean;
import com.pelrarel.www.bean.ChargingBean;
import com.pelrarel.www.bean.GunStatusBean;
import com.pelrarel.www.constant.Constants;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.zhpan.idea.utils.RxUtil;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 描述:设备联通页面.
 *
 */
public class LinkingActivity extends BaseActivity {

    /**
     * Intent extra key under which actionStart stores the pile number and initData reads it back.
     */
    public static final String END_NO = "end_no";

    @BindView(R.id.tv_link_status)
    TextView mTvLinkStatus;
    @BindView(R.id.tv_charge_pile_position)
    TextView mTvChargePilePosition;
    @BindView(R.id.tv_charge_pile_no)
    TextView mTvChargePileNo;
    @BindView(R.id.tv_charge_pile_type)
    TextView mTvChargePileType;
    @BindView(R.id.btn_link_status)
    Button mBtnLinkStatus;
    @BindView(R.id.tv_connect_successful)
    TextView mTvConnectSuccessful;
    @BindView(R.id.fl_refresh)
    FrameLayout mFlRefresh;
    @BindView(R.id.tv_test_progress)
    TextView mTvTestProgress;
    @BindView(R.id.ll_testing)
    LinearLayout mLlTesting;

    /**
     * Background of mBtnLinkStatus, cast once in initData and recoloured by every state change.
     * The cast needs the layout to give the button a GradientDrawable, otherwise it throws
     * ClassCastException.
     */
    private GradientDrawable mGradientDrawableBtnLinkStatusBackground;
    private String endNo;
    private ProgressDialog mProgressDialog;
    /**
     * Handle of the current polling task. It stays null until charging runs, which is why
     * onDestroy checks it before cancelling.
     */
    private ScheduledFuture mScheduledFuture;
    /**
     * Has a single worker thread, so ticks never run in parallel. After shutdownNow in onDestroy
     * it takes no new tasks, so charging must not be called after that.
     */
    private final ScheduledThreadPoolExecutor mExecutor = new ScheduledThreadPoolExecutor(1); //1.线程池;

    /**
     * Opens the screen for one pile. endNo is passed unchanged to both the gun status request and
     * the open command.
     */
    public static void actionStart(Context context, String endNo) {
        Intent intent = new Intent(context, LinkingActivity.class);
        intent.putExtra(END_NO, endNo);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // Null when the screen was started without the extra.
        endNo = getIntent().getStringExtra(END_NO);
        queryGunStatus();
        mGradientDrawableBtnLinkStatusBackground = (GradientDrawable) mBtnLinkStatus.getBackground();
        // mutate gives this button its own copy of the drawable state, so setColor does not also
        // recolour other views that load the same background resource.
        mGradientDrawableBtnLinkStatusBackground.mutate();
        mGradientDrawableBtnLinkStatusBackground.setColor(Color.parseColor("#d5d5d5"));
        // Clicks stay off until linkSuccess, so the open command cannot be sent before the pile
        // has answered.
        mBtnLinkStatus.setClickable(false);
    }

    // 查询充电桩状态
    private void queryGunStatus() {
        RetrofitHelper.Companion.getInstance().getService()
                .queryGunStatus(endNo)
                .compose(RxUtil.rxSchedulerHelper(this,true))
                .subscribe(new BaseObserver<List<GunStatusBean>>(this) {
                    @Override
                    protected void resultSuccess(List<GunStatusBean> data) {
                        linkSuccess();
                        // Only the first entry of the returned list fills the three labels; any
                        // further entries are ignored.
                        GunStatusBean gunStatusBean = data.get(0);
                        mTvChargePilePosition.setText(gunStatusBean.getName());
                        mTvChargePileNo.setText(gunStatusBean.getPileNum());
                        mTvChargePileType.setText(gunStatusBean.getEquipmentModel());
                    }

                    @Override
                    public void resultError(BaseBean<List<GunStatusBean>> bean) {
                        // A server error result and a transport failure both end in linkFailure,
                        // after the base observer's own handling.
                        super.resultError(bean);
                        linkFailure();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        linkFailure();
                    }
                });
    }

    /**
     * Puts the screen into the ready state: success text and colour, the success view shown, the
     * testing progress hidden, and the button enabled as the start action.
     */
    private void linkSuccess() {
        mBtnLinkStatus.setText(R.string.start_charging);
        mGradientDrawableBtnLinkStatusBackground.mutate();
        mGradientDrawableBtnLinkStatusBackground.setColor(Color.parseColor("#7edcff"));
        mTvLinkStatus.setText(R.string.connect_successful);
        mTvLinkStatus.setTextColor(Color.parseColor("#7edcff"));
        mTvConnectSuccessful.setVisibility(View.VISIBLE);
        mLlTesting.setVisibility(View.GONE);
        mBtnLinkStatus.setClickable(true);
    }

    // 连接失败
    private void linkFailure() {
        mBtnLinkStatus.setText(R.string.connect_failure_plz_retry);
        mGradientDrawableBtnLinkStatusBackground.mutate();
        mGradientDrawableBtnLinkStatusBackground.setColor(Color.parseColor("#d5d5d5"));
        mTvLinkStatus.setText(R.string.connect_failure);
        mTvLinkStatus.setTextColor(Color.parseColor("#f5667a"));
        // The refresh area appears only on failure, and it is the user's only way to retry the
        // pile query.
        mFlRefresh.setVisibility(View.VISIBLE);
        mLlTesting.setVisibility(View.GONE);
        mBtnLinkStatus.setClickable(false);
    }

    /**
     * Both ids are routed here by the view binding's click listeners.
     */
    @OnClick({R.id.btn_link_status, R.id.fl_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_link_status:
                RetrofitHelper.Companion.getInstance().getService()
                        .openCloseCharging(getOpenPileParameters())
                        .compose(RxUtil.rxSchedulerHelper(this, "发起开启指令..."))
                        .subscribe(new BaseObserver<ChargeOrderBean>(this) {
                            @Override
                            protected void resultSuccess(ChargeOrderBean data) {
                                // Creates a new progress dialog on each successful open. It stays
                                // up until the order query sees the charging status or reports an
                                // error, and outside touches cannot close it.
                                mProgressDialog = new ProgressDialog(mContext);
                                mProgressDialog.setCanceledOnTouchOutside(false);
                                mProgressDialog.setMessage("开启充电中...");
                                mProgressDialog.show();
                                // Disabled again so a second open command cannot be sent while
                                // polling is running.
                                mBtnLinkStatus.setClickable(false);
                                mBtnLinkStatus.setText("开启充电中...");
                                // The order number from the open command is what every polling
                                // tick queries.
                                charging(data.getOrderNo());
                            }
                        });
                break;
            case R.id.fl_refresh:
                // Restores the look of the testing state before querying again, so the reply
                // starts from the same screen state as the first query in initData.
                mBtnLinkStatus.setText(R.string.testing);
                mGradientDrawableBtnLinkStatusBackground.mutate();
                mGradientDrawableBtnLinkStatusBackground.setColor(Color.parseColor("#d5d5d5"));
                mTvLinkStatus.setText(R.string.connecting_plz_wait_a_moment);
                mTvLinkStatus.setTextColor(Color.parseColor("#7edcff"));
                mFlRefresh.setVisibility(View.GONE);
                mLlTesting.setVisibility(View.VISIBLE);
                mBtnLinkStatus.setClickable(false);
                queryGunStatus();
                break;
        }
    }

    /**
     * Builds the body of the open command. With initial capacity 4 and the default load factor
     * 0.75, the map grows only when a fourth entry is added, so the three keys fit without
     * resizing.
     */
    private HashMap<String, String> getOpenPileParameters() {
        HashMap<String, String> hashMap = new HashMap<>(4);
        hashMap.put("code", endNo);
        hashMap.put("userId", String.valueOf(ChargingApplication.getInstance().getUid()));
        // The user type is sent as the fixed text "1".
        hashMap.put("userType", "1");
        return hashMap;
    }

    private void charging(String orderNo) {
        // Each call polls on the screen's single-thread pool, which onDestroy ends. The first query
        // runs at once, then every 10 s (0 s, 10 s, 20 s ...) until status 2, an error result, or
        // onDestroy cancels it.
        // Every tick sends its own request, so a slow reply can overlap the next tick.
        mScheduledFuture = mExecutor.scheduleAtFixedRate(() -> queryOrderAmount(orderNo), 0, 10000, TimeUnit.MILLISECONDS); //2.开始并每10秒重复查询
    }

    /**
     * 查询订单信息
     *
     * @param orderId 订单id
     */
    private void queryOrderAmount(String orderId) {
        // Runs for each polling tick, and every call builds its own request and observer.
        RetrofitHelper.Companion.getInstance().getService()
                .queryOrderAmount(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseObserver<ChargingBean>(this) {
                    @Override
                    protected void resultSuccess(ChargingBean data) {
                        // Any other order status leaves polling running, so the next tick asks
                        // again.
                        if (Constants.CHARGING_STATUS_CHARGING == data.getOrderStatus()) {
                            if (null != mProgressDialog && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            // cancel(true) stops further ticks and interrupts the worker if a tick
                            // is running at that moment.
                            mScheduledFuture.cancel(true);
                            toast(R.string.open_charging_success);
                            ChargingActivity.actionStart(mContext, orderId);
                            // Closing this screen means Back from the charging screen does not
                            // return here.
                            finish();
                        }
                    }

                    @Override
                    public void resultError(BaseBean<ChargingBean> bean) {
                        super.resultError(bean);
                        // Re-enables the start button so the user can send the open command again.
                        mBtnLinkStatus.setClickable(true);
                        mBtnLinkStatus.setText(R.string.start_charging);
                        if (null != mProgressDialog && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        mScheduledFuture.cancel(true);
                        // The alert's button only closes the alert, and the screen stays open for
                        // a new attempt.
                        new AlertDialog.Builder(mContext)
                                .setMessage(String.format("异常原因：%s", bean.getMessage()))
                                .setPositiveButton("知道了", (dialog, which) -> {
                                })
                                .create()
                                .show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no open command has succeeded yet.
        if (null != mScheduledFuture){
            mScheduledFuture.cancel(true);
        }
        // shutdownNow also ends the worker thread, so the executor does not outlive the screen.
        mExecutor.shutdownNow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_linking;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.is_testing;
    }
}

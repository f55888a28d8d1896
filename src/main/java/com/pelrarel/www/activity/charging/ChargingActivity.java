/*
 * Shows the live state of one charging order and lets the user stop charging. Started with an
 * order id, the screen polls the order every ten seconds and fills the dial and the text fields
 * from each reply. When a reply reports the closed status, or a poll fails, polling is cancelled
 * and the user is sent on. The stop button asks for confirmation and then sends a close command.
 * That command uses the pile number from the latest poll, and on success it polls again at once.
 * The poll future, the pile id and the progress dialog are fields shared between these callbacks.
 */
package com.pelrarel.www.activity.charging;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.activity.BaseActivity;
import com.pelrarel.www.activity.ChargingOrderDetailsActivity;
import com.pelrarel.www.activity.MainActivity;
import com.pelrarel.www.bean.BaseBean;
import com.pelrarel.www.bean.ChargeOrderBean;
import com.pelrarel.www.bean.ChargingBean;
import com.pelrarel.www.constant.Constants;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.pelrarel.www.widget.DialProgress;
import com.zhpan.idea.utils.RxUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ChargingActivity extends BaseActivity {
    @BindView(R.id.tv_charge_energy)
    TextView mTvChargeEnergy;
    @BindView(R.id.tv_charge_time)
    TextView mTvChargeTime;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_charge_v)
    TextView mTvChargeV;
    @BindView(R.id.tv_charge_a)
    TextView mTvChargeA;
    @BindView(R.id.tv_charge_temp)
    TextView mTvChargeTemp;
    @BindView(R.id.tv_demand_voltage)
    TextView mTvDemandVoltage;
    @BindView(R.id.tv_maximum_single_voltage)
    TextView mTvMaximumSingleVoltage;
    @BindView(R.id.tv_required_current)
    TextView mTvRequiredCurrent;
    @BindView(R.id.tv_maximum_temperature_of_battery_pack)
    TextView mTvMaximumTemperatureOfBatterPack;
    @BindView(R.id.dial_progress_bar)
    DialProgress mDialProgress;
    @BindView(R.id.btn_charging_status)
    Button mBtnChargingStatus;

    /**
     * Read from the launching intent in initData; it is used by every poll and by the close
     * command.
     */
    private String orderId;
    /**
     * Null until the first successful poll stores it, and refreshed by every later reply.
     */
    private String pileId;
    /**
     * Created only when the close command succeeds, so the poll callbacks check for null before
     * dismissing it.
     */
    private ProgressDialog mProgressDialog;

    public static void actionStart(Context context, String orderId) {
        Intent intent = new Intent(context, ChargingActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charging;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.charging;
    }

    @Override
    protected void initData() {
        super.initData();
        // Polling starts here, right after the order id is read, so every poll has the id it
        // needs.
        orderId = getIntent().getStringExtra("orderId");
        charging();
    }

    @OnClick(R.id.btn_charging_status)
    public void onViewClicked() {
        showFinishChargingDialog();
    }

    /**
     * Cancelling with interrupt set stops any further scheduled polls once the screen is
     * destroyed, and the executor's thread ends with it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The future is null only if charging() never ran.
        if (mScheduledFuture != null) {
            mScheduledFuture.cancel(true);
        }
        mExecutor.shutdownNow();
    }

    private ScheduledFuture mScheduledFuture;
    /**
     * With one worker thread, polls started by the schedule never run at the same time; a late run
     * delays the next instead of overlapping it.
     */
    private final ScheduledThreadPoolExecutor mExecutor = new ScheduledThreadPoolExecutor(1);

    private void charging() {
        // The first poll runs with zero delay, then every 10 * 1000 = 10 000 ms. Call this only
        // once: only the latest future is kept for cancelling. onDestroy ends the executor.
        mScheduledFuture = mExecutor.scheduleAtFixedRate(() -> queryOrderAmount(), 0, 10 * 1000, TimeUnit.MILLISECONDS);
    }

    private void queryOrderAmount() {
        RetrofitHelper.Companion.getInstance().getService().queryOrderAmount(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseObserver<ChargingBean>(this) {
                    @Override
                    protected void resultSuccess(ChargingBean bean) {
                        // Stored before the status check, so the close command always sends the
                        // pile number from the most recent reply.
                        pileId = bean.getPileNo();
                        initChargingData(bean);
                        // The closed status ends the whole flow: dismiss any progress dialog, stop
                        // polling, open the settlement screen, and close this one.
                        if (Constants.CHARGING_STATUS_CLOSED == bean.getOrderStatus()) {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            mScheduledFuture.cancel(true);
                            toast(R.string.charging_has_ended_goto_settlement_page);
                            ChargingOrderDetailsActivity.actionStart(mContext, orderId);
                            finish();
                        }
                    }

                    @Override
                    public void resultError(BaseBean<ChargingBean> bean) {
                        super.resultError(bean);
                        // The button is made clickable again because a failed poll after the close
                        // command would otherwise leave it disabled.
                        mBtnChargingStatus.setClickable(true);
                        mBtnChargingStatus.setText(R.string.end_of_the_charging);
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        mScheduledFuture.cancel(true);
                        // The dialog cannot be dismissed by back or an outside tap, so the user
                        // must press its button. That button opens MainActivity but does not
                        // finish this screen.
                        new AlertDialog.Builder(ChargingActivity.this)
                                .setMessage("异常原因：" + bean.getMessage() + "\n充电已结束，请前往我的订单查看处理。")
                                .setPositiveButton("知道了", (dialog, which) -> {
                                    MainActivity.actionStart(ChargingActivity.this);
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    }
                });
    }

    private void initChargingData(ChargingBean bean) {
        // The dial gets the raw percent from the reply; all other fields are formatted text.
        mDialProgress.setValue(bean.getPercent());
        // 总电量
        mTvChargeEnergy.setText(String.format(Locale.CHINA, "%.2f度", bean.getQuantity()));
        // Duration is inserted as given by the bean, with no number formatting.
        mTvChargeTime.setText(String.format("%s小时", bean.getDuration1()));
        // 总费用
        mTvMoney.setText(String.format(Locale.CHINA, "%.2f元", bean.getChargePrice()));

        mTvChargeV.setText(String.format(Locale.CHINA, "%.2fV", bean.getVoltage()));
        mTvChargeA.setText(String.format(Locale.CHINA, "%.2fA", bean.getCurrents()));
        mTvChargeTemp.setText(String.format(Locale.CHINA, "%.2f℃", bean.getTemperature()));

        mTvDemandVoltage.setText(String.format(Locale.CHINA, "%.2fV", bean.getDemandVoltage()));
        mTvMaximumSingleVoltage.setText(String.format(Locale.CHINA, "%.2fV", bean.getMaxUnitVoltage()));
        mTvRequiredCurrent.setText(String.format(Locale.CHINA, "%.2fA", bean.getRequiredCurrent()));
        mTvMaximumTemperatureOfBatterPack.setText(String.format(Locale.CHINA, "%.2f℃", bean.getMaximumTemperatureOfTheBatterTeam()));
    }

    private void showFinishChargingDialog() {
        // The confirm button dismisses the dialog before sending the close command, so a second
        // confirm cannot come from the same dialog.
        View view = View.inflate(this, R.layout.dialog_finsh, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.DialogFinish)
                .setView(view)
                .setCancelable(false)
                .create();
        view.findViewById(R.id.tv_confirm)
                .setOnClickListener(v -> {
                    dialog.dismiss();
                    updateChargingStatus(orderId);
                });
        view.findViewById(R.id.tv_cancel)
                .setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // If the dialog has no window, the default width is kept.
        if (dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // The dialog is sized to 80% of the screen width: on a 1080-pixel-wide display, 1080 * 0.8
        // = 864 pixels.
        layoutParams.width = (int) (point.x * 0.8);
        dialogWindow.setAttributes(layoutParams);
    }

    private void updateChargingStatus(String orderId) {
        RetrofitHelper.Companion.getInstance().getService().openCloseCharging(getUpdateChargingStatusParameters(orderId))
                .compose(RxUtil.rxSchedulerHelper(ChargingActivity.this, "发起关闭指令..."))
                .subscribe(new BaseObserver<ChargeOrderBean>(this) {
                    @Override
                    protected void resultSuccess(ChargeOrderBean bean) {
                        // The button is disabled and relabelled while stopping. It becomes usable
                        // again only through the error path; the closed-status path finishes the
                        // screen instead.
                        mProgressDialog = new ProgressDialog(ChargingActivity.this);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.setMessage("结束充电中...");
                        mProgressDialog.show();
                        mBtnChargingStatus.setClickable(false);
                        mBtnChargingStatus.setText("结束充电中...");
                        // An immediate poll checks the new status without waiting up to ten
                        // seconds for the next scheduled one.
                        queryOrderAmount();
                    }
                });
    }

    private HashMap<String, String> getUpdateChargingStatusParameters(String orderId) {
        HashMap<String, String> map = new HashMap<>(4);
        // Before the first successful poll, pileId is null, and the map holds that null under
        // "code".
        map.put("code", pileId);
        // The user id is read fresh from the application object each time the parameters are
        // built.
        map.put("userId", String.valueOf(ChargingApplication.getInstance().getUid()));
        map.put("orderNo", orderId);
        map.put("userType", "1");
        return map;
    }
}

/*
 * Lets the user choose a charging pile by scanning its QR code with the camera or by typing its
 * number, then moves on to the next charging screen. Entry goes through the static actionStart,
 * which checks the stored balance and runs a server pre-check before opening the screen. Once the
 * screen is shown, onStart starts the scanner and onStop stops it, and camera permission is
 * requested through EasyPermissions. A scan result and a typed number both go to checkGunStatus.
 * That request opens ChargingActivity when the server returns a value and LinkingActivity
 * otherwise, and on an error result scanning resumes after a pause.
 */
package com.pelrarel.www.activity.charging;

import android.Manifest;
import android.app.ProgressDialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.activity.BaseActivity;
import com.pelrarel.www.activity.ChargingOrderDetailsActivity;
import com.pelrarel.www.balance.TopUpActivity;
import com.pelrarel.www.bean.BaseBean;
import com.pelrarel.www.bean.ChargeOrderBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.pelrarel.www.utils.SharedPreferencesUtils;
import com.pelrarel.www.utils.Utils;
import com.zhpan.idea.utils.RxUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述:扫描充电页面.
 *
 */
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate, EasyPermissions.PermissionCallbacks {

    private static final int REQUEST_CODE_QR_CODE_PERMISSIONS = 1;
    /**
     * Minimum stored balance needed to open the scanner; the check uses <, so a balance of exactly
     * 5 passes.
     */
    private static final int BALANCE_SMALL = 5;

    @BindView(R.id.zxing_view)
    ZXingView mZxingView;
    @BindView(R.id.rl_scanner)
    RelativeLayout mRlScanner;
    @BindView(R.id.et_no)
    EditText mEtNo;
    @BindView(R.id.rl_no)
    LinearLayout mRlNo;
    @BindView(R.id.tv_flash_light)
    TextView mTvFlashLight;

    /**
     * Uses the caller's context for every dialog and for startActivity. Nothing is opened when
     * checkBalance blocks the start.
     */
    public static void actionStart(Context context) {
        if (checkBalance(context)) return;
        // Progress dialog for the pre-check, dismissed only in onFinish.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在检测用户是否可以开启扫码...");
        progressDialog.show();
        RetrofitHelper.Companion.getInstance().getService()
                .scanPre(ChargingApplication.getInstance().getUid())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseObserver<ChargeOrderBean>(context) {

                    @Override
                    protected void resultSuccess(ChargeOrderBean data) {
                        // A charge state of 1 is the only case that opens the scanner.
                        if (1 == data.getChargeState()) {
                            Intent intent = new Intent(context, ScanActivity.class);
                            context.startActivity(intent);
                        } else {
                            switch (data.getSubCode()) {
                                // These sub-codes end the check with no dialog and no navigation.
                                case 10106:
                                case 10101:
                                case 10103:
                                    break;
                                // Offers to open the details of the order number returned with
                                // this sub-code.
                                case 10102:
                                    new AlertDialog.Builder(context)
                                            .setTitle("用户检测")
                                            .setMessage(R.string.have_not_pay_order_plz_pay)
                                            .setPositiveButton("去支付", (dialog, which) -> ChargingOrderDetailsActivity.actionStart(context, data.getOrderNo()))
                                            .create()
                                            .show();
                                    break;
                                // Any other sub-code shows the server's message in a dialog that
                                // only closes.
                                default:
                                    new AlertDialog.Builder(context)
                                            .setTitle("用户异常")
                                            .setMessage(data.getMsg())
                                            .setPositiveButton("知道了", (dialog, which) -> {
                                            })
                                            .create()
                                            .show();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The dialog closes only here, so it stays up until the base observer
                        // calls onFinish.
                        super.onFinish();
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Returns true when the start must be blocked, after showing a top-up dialog. The balance is
     * read from the "user" preferences with 0 as the default, so a missing value blocks. For
     * example, a balance of 4.99 blocks and 5.0 passes.
     */
    private static boolean checkBalance(Context context) {
        float balance = (float) SharedPreferencesUtils.getInstance(context, "user").getData("balance", 0F);
        if (balance < BALANCE_SMALL) {
            new AlertDialog.Builder(context)
                    .setTitle("用户检测")
                    .setMessage(R.string.open_failure_balance_not_enough)
                    .setPositiveButton("去充值", (dialog, which) -> TopUpActivity.actionStart(context))
                    .create()
                    .show();
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity for scan results, camera errors and brightness changes.
        // mZxingView must already be bound when super.onCreate returns.
        mZxingView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every return to the foreground resets the screen to scanning mode and hides the
        // number-entry panel, whatever mode was last used.
        mRlNo.setVisibility(View.GONE);
        mZxingView.setVisibility(View.VISIBLE);
        mRlScanner.setVisibility(View.VISIBLE);
        mZxingView.startCamera(); // 打开摄像头开始预览
        mZxingView.startSpotAndShowRect(); // 显示扫描框并开始识别
    }

    @Override
    protected void onStop() {
        // Stopping the camera here releases it whenever the screen is hidden; onStart starts it
        // again.
        mZxingView.stopCamera(); // 关闭摄像头预览
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZxingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        // Only asks for permission; scanning itself begins in onStart.
        requestCodeQRCodePermissions();
    }

    @AfterPermissionGranted(REQUEST_CODE_QR_CODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA};
        // Nothing happens when permission is already granted. Otherwise the result returns through
        // onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.scan_qr_code_permissions), REQUEST_CODE_QR_CODE_PERMISSIONS, perms);
        }
    }

    @OnClick({R.id.rl_scanner_qr_code, R.id.ll_enter_no, R.id.ll_open_flash_light, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switches back to scanning: shows the scan frame and hides the number panel and its
            // keyboard.
            case R.id.rl_scanner_qr_code:
                mRlScanner.setVisibility(View.VISIBLE);
                mZxingView.showScanRect();
                mRlNo.setVisibility(View.GONE);
                Utils.INSTANCE.hideKeyBoard(this, mRlNo);
                break;
            case R.id.ll_enter_no:
                // Hides the scan frame for typing a number; the camera preview keeps running.
                mZxingView.hiddenScanRect();
                mRlScanner.setVisibility(View.GONE);
                mRlNo.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_open_flash_light:
                // The label text itself is the flash state. The exact string is compared, so
                // changing one label without the other breaks the toggle.
                if ("开启照明".equals(mTvFlashLight.getText().toString().trim())) {
                    mZxingView.openFlashlight();
                    mTvFlashLight.setText("关闭照明");
                } else {
                    mZxingView.closeFlashlight();
                    mTvFlashLight.setText("开启照明");
                }
                break;
            case R.id.btn_commit:
                String endNo = mEtNo.getText().toString().trim();
                // Empty or whitespace-only input shows a toast and sends no request.
                if (TextUtils.isEmpty(endNo)) {
                    Toast.makeText(this, R.string.end_no_not_null, Toast.LENGTH_SHORT).show();
                    return;
                }
                checkGunStatus(endNo);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate(); // 播放震动
        checkGunStatus(result);
    }

    /**
     * Sends the user id together with the scanned or typed code. A non-empty reply goes to
     * ChargingActivity, while an empty or null reply opens LinkingActivity with the original code.
     * In both cases this screen closes, so Back skips it.
     */
    private void checkGunStatus(String result) {
        RetrofitHelper.Companion.getInstance().getService()
                .queryScanInfo(String.valueOf(ChargingApplication.getInstance().getUid()), result)
                .compose(RxUtil.rxSchedulerHelper(this,true))
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void resultSuccess(String data) {
                        if (!TextUtils.isEmpty(data)) {
                            ChargingActivity.actionStart(ScanActivity.this, data);
                        } else {
                            LinkingActivity.actionStart(ScanActivity.this, result);
                        }
                        finish();
                    }

                    @Override
                    public void resultError(BaseBean<String> bean) {
                        super.resultError(bean);
                        // Recognition starts again after a 2 s pause, on the UI thread and only while
                        // the screen is shown. The pause runs on a separate thread so the UI thread
                        // is not blocked.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    Thread.sleep(2000);
                                    runOnUiThread(() -> {
                                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                            mZxingView.startSpot();
                                        }
                                    });
                                } catch (InterruptedException e) {
                                    // If the pause is interrupted, recognition is not restarted.
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }
                });
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator == null) {
            return;
        }

        // API 26 and later use VibrationEffect at default amplitude, and older devices use the
        // millisecond overload; both vibrate for 200 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(200);
        }
    }

    // 环境亮度变化时更新提示文字
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZxingView.getScanBoxView().getTipText();
        // The leading newline puts the hint on its own line under the existing tip.
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // The hint is appended only once, however many dark readings arrive.
            if (!tipText.contains(ambientBrightnessTip)) {
                mZxingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);

            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cuts the text at the first occurrence of the hint, which also drops any text
                // after it. For example, a tip followed by the hint becomes the bare tip again.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZxingView.getScanBoxView().setTipText(tipText);

            }
        }

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Posted to the UI thread so the toast works from whichever thread reports the camera
        // error.
        runOnUiThread(() -> Toast.makeText(mContext, R.string.open_camera_error, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied, and
        // rerun the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Without camera permission the screen cannot scan, so the dialog's only button closes it.
        new AlertDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage(R.string.plz_agree_camera_permission_for_scan)
                .setPositiveButton("知道了", (dialog, which) -> finish())
                .create()
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanner;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.scan_charge;
    }

}

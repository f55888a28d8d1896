package com.pelrarel.www.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.Dict;
import com.pelrarel.www.R;
import com.pelrarel.www.activity.BalanceActivity;
import com.pelrarel.www.activity.CarInfoActivity;
import com.pelrarel.www.activity.ChargingRecordActivity;
import com.pelrarel.www.activity.ComplaintActivity;
import com.pelrarel.www.activity.CustomerServiceActivity;
import com.pelrarel.www.activity.DiscountCouponActivity;
import com.pelrarel.www.activity.EmergencyServiceActivity;
import com.pelrarel.www.activity.LoginActivity;
import com.pelrarel.www.activity.MakeOutAnInvoiceActivity;
import com.pelrarel.www.activity.MemberLevelActivity;
import com.pelrarel.www.activity.MsgActivity;
import com.pelrarel.www.activity.MyFavoriteActivity;
import com.pelrarel.www.activity.OrderActivity;
import com.pelrarel.www.activity.PackActivity;
import com.pelrarel.www.activity.ProfileActivity;
import com.pelrarel.www.activity.SettingsActivity;
import com.pelrarel.www.bean.ListBean;
import com.pelrarel.www.bean.LoginBean;
import com.pelrarel.www.bean.MemberBean;
import com.pelrarel.www.bean.MsgBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.pelrarel.www.utils.SharedPreferencesUtils;
import com.pelrarel.www.utils.Utils;
import com.zhpan.idea.utils.RxUtil;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Account tab: shows user, balance, coupons, points, membership and car, refreshed by local
 * broadcasts and an hourly fetch.
 */
public class MimeFragment extends BaseFragment {

    /**
     * Request codes for onActivityResult. Only the user-info code is compared; anything else is
     * treated as car info.
     */
    public static final int REQUEST_CODE_UPDATE_USER_INFO = 0;
    public static final int REQUEST_CODE_UPDATE_CAR_INFO = 1;
    @BindView(R.id.fl_goto_login)
    FrameLayout mFlGotoLogin;
    @BindView(R.id.btn_goto_login)
    Button mBtnGotoLogin;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.iv_members_logo)
    ImageView mIvMembersLogo;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_discount_coupon)
    TextView mTvDiscountCoupon;
    @BindView(R.id.tv_integration)
    TextView mTvIntegration;
    @BindView(R.id.tv_set_car_info)
    TextView mTvSetCarInfo;
    @BindView(R.id.iv_car_photo)
    ImageView mIvCarPhoto;
    @BindView(R.id.iv_car_logo)
    ImageView mIvCarLogo;
    @BindView(R.id.tv_car_brand_and_model)
    TextView mTvCarName;
    @BindView(R.id.tv_car_license)
    TextView mTvCarLicense;
    @BindView(R.id.tv_car_period_and_mileage)
    TextView mTvCarPeriodAndMileage;
    @BindView(R.id.ll_car_info)
    LinearLayout mLlCarInfo;
    @BindView(R.id.ll_plus_deadline)
    LinearLayout mLlPlusDeadline;
    @BindView(R.id.view_have_msg)
    View mViewHaveMsg;
    @BindView(R.id.tv_plus_expiration_time)
    TextView mTvExpirationTime;

    private UpdateInfoReceiver mUpdateInfoReceiver;
    private BroadcastReceiver mMsgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            queryHaveNewMsg();
        }
    };
    private BroadcastReceiver mPlusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            setPlus();
        }
    };
    private SharedPreferencesUtils mSpUtils;
    private MemberBean memberBean;
    private ScheduledFuture mScheduledFuture;
    private ScheduledThreadPoolExecutor mExecutor;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mime;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        mUpdateInfoReceiver = new UpdateInfoReceiver();
        // One receiver handles three actions: balance only, integral only, or both together.
        IntentFilter intentFilter = new IntentFilter("balanceintegral");
        intentFilter.addAction("balance");
        intentFilter.addAction("integral");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mUpdateInfoReceiver, intentFilter);
        // A "msg_read" broadcast triggers a fresh unread check so the badge can clear.
        IntentFilter msgFilter = new IntentFilter("msg_read");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMsgReceiver, msgFilter);
        // A "plus" broadcast re-evaluates the Plus deadline from preferences.
        IntentFilter plusFilter = new IntentFilter("plus");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mPlusReceiver, plusFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling with interrupt stops further hourly fetches once the view is gone, and the
        // shutdown ends the executor's thread. The future is null when the user was not logged in.
        if (mScheduledFuture != null) {
            mScheduledFuture.cancel(true);
            mExecutor.shutdown();
        }
        // Unregistration mirrors the three registrations in initViews. A receiver left registered
        // would keep touching views of a destroyed layout.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mUpdateInfoReceiver);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMsgReceiver);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mPlusReceiver);
    }

    @Override
    protected void initData() {
        super.initData();
        if (!ChargingApplication.getInstance().isLogin()) {
            mFlGotoLogin.setVisibility(View.VISIBLE);
        } else {
            // mSpUtils is created only on the logged-in path. Every method that reads preferences
            // assumes this branch has run.
            mSpUtils = SharedPreferencesUtils.getInstance(mContext, "user");
            initUserAndCarInfo();
            queryHaveNewMsg();
            getUserInfoTimer();
        }
    }

    // Refreshes the user info right away and then every hour
    private void getUserInfoTimer() {
        // Initial delay 0 runs the first fetch at once on the executor's single thread. The
        // returned future is kept so onDestroyView can cancel the hourly repeats. Each call builds
        // a new one-thread executor, which onDestroyView shuts down.
        mExecutor = new ScheduledThreadPoolExecutor(1);
        mScheduledFuture = mExecutor.scheduleAtFixedRate(this::getUserInfo, 0, 1, TimeUnit.HOURS);
    }

    private void initUserAndCarInfo() {
        LoginBean loginBean = ChargingApplication.getInstance().getLoginBean();
        memberBean = loginBean.geteMembers();
        Utils.INSTANCE.loadCircleImage(mContext, (String) mSpUtils.getData("image", ""), mIvAvatar);
        mTvUsername.setText((String) mSpUtils.getData("name", ""));
        setPlus();
        // These casts need the stored types to match: balance as Float, integral as Integer.
        mTvBalance.setText(String.format(getString(R.string.balance_format), (Float) mSpUtils.getData("balance", 0f)));
        // The coupon count comes from the size of the login bean's list, not from preferences, so
        // that list must be non-null.
        mTvDiscountCoupon.setText(String.format(Locale.CHINA, getString(R.string.discount_coupon_format), loginBean.geteCouponList().size()));
        mTvIntegration.setText(String.format(getString(R.string.integral_format), (Integer) mSpUtils.getData("integral", 0)));
        String level = memberBean.getLevels();
        // Levels are matched by exact string to the diamond, platinum and gold logos. Any other
        // value, including null, gets the regular logo.
        if ("钻石会员".equals(level)) {
            mIvMembersLogo.setImageResource(R.drawable.diamond_member_logo);
        } else if ("铂金会员".equals(level)) {
            mIvMembersLogo.setImageResource(R.drawable.platinum_members_logo);
        } else if ("黄金会员".equals(level)) {
            mIvMembersLogo.setImageResource(R.drawable.gold_members_logo);
        } else {
            mIvMembersLogo.setImageResource(R.drawable.regular_members_logo);
        }
        // An empty stored licence means no car is set, so the prompt replaces the car card; a
        // stored one brings the card back.
        if (TextUtils.isEmpty((String) mSpUtils.getData("carLicense", ""))) {
            mTvSetCarInfo.setVisibility(View.VISIBLE);
            mLlCarInfo.setVisibility(View.GONE);
        } else {
            mTvSetCarInfo.setVisibility(View.GONE);
            mLlCarInfo.setVisibility(View.VISIBLE);
            Utils.INSTANCE.loadImage(mContext, memberBean.getCarLogo(), mIvCarLogo);
            initCarData();
        }
    }

    private void setPlus() {
        // The stored value must be a Long for this cast; setUserInfo writes it from getPlusTime.
        long plusTime = (long) mSpUtils.getData("plus_time", 0L);
        // The Plus deadline shows only when the stored state counts as Plus and the stored expiry,
        // in epoch milliseconds, is still in the future. With nothing stored, the 0L default keeps
        // it hidden.
        if (Dict.INSTANCE.isPlusMember((int) mSpUtils.getData("plus_state", 0)) && plusTime > System.currentTimeMillis()) {
            mLlPlusDeadline.setVisibility(View.VISIBLE);
            mTvExpirationTime.setText(Utils.INSTANCE.timeStamp2Date(plusTime, "yyyy-MM-dd"));
        } else {
            mLlPlusDeadline.setVisibility(View.GONE);
        }
    }

    private void queryHaveNewMsg() {
        RetrofitHelper.Companion.getInstance()
                .getService()
                .queryMsg(ChargingApplication.getInstance().getUid(), 0, 1)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseObserver<ListBean<MsgBean>>(mContext) {
                    @Override
                    protected void resultSuccess(ListBean<MsgBean> bean) {
                        boolean isHaveNewMsg = false;
                        List<MsgBean> msgBeanList = bean.getContent();
                        // Any single unread message in this response shows the badge. An empty
                        // list leaves it hidden.
                        for (MsgBean tempMsg : msgBeanList) {
                            if (!tempMsg.isReadFlag()) {
                                isHaveNewMsg = true;
                            }
                        }
                        mViewHaveMsg.setVisibility(isHaveNewMsg ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void initCarData() {
        Utils.INSTANCE.loadRoundRectangleImage(mContext, (String) mSpUtils.getData("carImage", ""), mIvCarPhoto);
        // The stored brand logo value is appended to the fixed host, so it must be a path
        // beginning where the host string ends.
        Glide.with(mContext).load(System.getProperty("server.url", "https://www.app-host.example") + mSpUtils.getData("car_brand_logo", "")).into(mIvCarLogo);
        mTvCarName.setText(String.format("%s-%s", mSpUtils.getData("carBrand", ""), mSpUtils.getData("carModel", "")));
        mTvCarLicense.setText((String) mSpUtils.getData("carLicense", ""));
        mTvCarPeriodAndMileage.setText(String.format("%s-%s", mSpUtils.getData("carYear", ""), mSpUtils.getData("carMileage", "")));
    }

    @OnClick({R.id.btn_goto_login, R.id.tv_balance, R.id.tv_discount_coupon, R.id.tv_integration, R.id.fl_car_info, R.id.ll_make_out_an_invoice, R.id.ll_pack, R.id.ll_customer_service, R.id.ll_complaint, R.id.ll_emergency_service, R.id.ll_my_order, R.id.ll_charge_record, R.id.ll_my_favorite, R.id.ll_profile, R.id.iv_msg, R.id.iv_settings})
    public void onViewClicked(View view) {
        // While the login overlay is visible, only the login button reacts. Every other bound view
        // is ignored, so nothing reads mSpUtils or memberBean before login.
        if (mFlGotoLogin.getVisibility() == View.VISIBLE) {
            switch (view.getId()) {
                case R.id.btn_goto_login:
                    startActivity(new Intent(mContext, LoginActivity.class));
                    break;
            }
        } else {
            switch (view.getId()) {
                case R.id.iv_settings:
                    startActivity(new Intent(mContext, SettingsActivity.class));
                    break;
                case R.id.iv_msg:
                    startActivity(new Intent(mContext, MsgActivity.class));
                    break;
                case R.id.ll_profile:
                    startActivityForResult(new Intent(mContext, ProfileActivity.class), REQUEST_CODE_UPDATE_USER_INFO);
                    break;
                case R.id.ll_my_favorite:
                    startActivity(new Intent(mContext, MyFavoriteActivity.class));
                    break;
                case R.id.ll_charge_record:
                    startActivity(new Intent(mContext, ChargingRecordActivity.class));
                    break;
                case R.id.ll_my_order:
                    OrderActivity.actionStart(mContext);
                    break;
                case R.id.ll_emergency_service:
                    startActivity(new Intent(mContext, EmergencyServiceActivity.class));
                    break;
                case R.id.ll_complaint:
                    startActivity(new Intent(mContext, ComplaintActivity.class));
                    break;
                case R.id.ll_customer_service:
                    startActivity(new Intent(mContext, CustomerServiceActivity.class));
                    break;
                case R.id.ll_pack:
                    startActivity(new Intent(mContext, PackActivity.class));
                    break;
                case R.id.ll_make_out_an_invoice:
                    MakeOutAnInvoiceActivity.actionStart(mContext);
                    break;
                case R.id.fl_car_info:
                    startActivityForResult(new Intent(mContext, CarInfoActivity.class), REQUEST_CODE_UPDATE_CAR_INFO);
                    break;
                case R.id.tv_integration:
                    // memberBean is set in initUserAndCarInfo, which runs before this view is
                    // reachable.
                    MemberLevelActivity.actionStart(mContext, memberBean.getLevels());
                    break;
                case R.id.tv_discount_coupon:
                    startActivity(new Intent(mContext, DiscountCouponActivity.class));
                    break;
                case R.id.tv_balance:
                    // The balance is passed as a primitive float, so the stored value must be
                    // non-null Float.
                    BalanceActivity.actionStart(mContext, (float) mSpUtils.getData("balance", 0f));
                    break;
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK refreshes. Any request code other than the user-info one is handled as
        // the car-info result.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_UPDATE_USER_INFO) {
                Utils.INSTANCE.loadCircleImage(mContext, (String) mSpUtils.getData("image", ""), mIvAvatar);
                mTvUsername.setText((String) mSpUtils.getData("name", ""));
            } else {
                // Both views are set explicitly here, so the car card reappears after a car is
                // added and hides again after one is removed.
                if (TextUtils.isEmpty((String) mSpUtils.getData("carLicense", ""))) {
                    mTvSetCarInfo.setVisibility(View.VISIBLE);
                    mLlCarInfo.setVisibility(View.GONE);
                } else {
                    mTvSetCarInfo.setVisibility(View.GONE);
                    mLlCarInfo.setVisibility(View.VISIBLE);
                    initCarData();
                }
            }
        }
    }

    private void getUserInfo() {
        RetrofitHelper.Companion.getInstance()
                .getService()
                .getUserInfo(ChargingApplication.getInstance().getUid())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseObserver<LoginBean>(mContext) {
                    @Override
                    protected void resultSuccess(LoginBean bean) {
                        // The application bean must be replaced before initUserAndCarInfo, which
                        // reads the member and coupon list from it, not from the bean passed here,
                        // and the rest from the preferences that setUserInfo fills.
                        ChargingApplication.getInstance().setLoginBean(bean);
                        setUserInfo(bean);
                        initUserAndCarInfo();
                    }
                });
    }

    private void setUserInfo(LoginBean loginBean) {
        MemberBean memberBean = loginBean.geteMembers();
        ChargingApplication application = ChargingApplication.getInstance();
        // The uid is taken from the response, so later requests use the server's value.
        application.setUid(memberBean.getUid());
        application.setLoginBean(loginBean);
        mSpUtils.putData("image", memberBean.getAvatar());
        mSpUtils.putData("name", memberBean.getName());
        mSpUtils.putData("sex", memberBean.getSex());
        mSpUtils.putData("phone", memberBean.getPhone());
        // The birthday timestamp is stored as formatted text, for example "1990-05-01", not as a
        // number.
        mSpUtils.putData("birth", Utils.INSTANCE.timeStamp2Date(memberBean.getBirthday(), "yyyy-MM-dd"));
        mSpUtils.putData("province", memberBean.getProvince());
        mSpUtils.putData("city", memberBean.getCity());
        mSpUtils.putData("country", memberBean.getCountry());
        mSpUtils.putData("plus_state", memberBean.getPlusState());
        mSpUtils.putData("plus_time", memberBean.getPlusTime());

        mSpUtils.putData("balance", memberBean.getBalance());
        mSpUtils.putData("integral", memberBean.getIntegral());

        mSpUtils.putData("carImage", memberBean.getCarImage());
        mSpUtils.putData("car_brand_logo", memberBean.getCarLogo());
        mSpUtils.putData("carBrand", memberBean.getCarBrand());
        mSpUtils.putData("carModel", memberBean.getCarModel());
        mSpUtils.putData("carLicense", memberBean.getCarLicense());
        mSpUtils.putData("carYear", memberBean.getCarYear());
        mSpUtils.putData("carMileage", memberBean.getCarMileage());
    }


    /**
     * Re-reads balance and points from preferences. The sender must write the new values before
     * broadcasting.
     */
    private class UpdateInfoReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("balance".equals(action)) {
                mTvBalance.setText(String.format(getString(R.string.balance_format), (Float) mSpUtils.getData("balance", 0f)));
            } else if ("integral".equals(action)) {
                mTvIntegration.setText(String.format(getString(R.string.integral_format), (Integer) mSpUtils.getData("integral", 0)));
            } else if ("balanceintegral".equals(action)) {
                mTvBalance.setText(String.format(getString(R.string.balance_format), (Float) mSpUtils.getData("balance", 0f)));
                mTvIntegration.setText(String.format(getString(R.string.integral_format), (Integer) mSpUtils.getData("integral", 0)));
            }
        }
    }


}

/*
 * Hosts the four-tab main screen, starts location updates and stores login data. onCreate shows a
 * consent dialog on first use, finds the tab views, builds four fragments into a ViewPager and
 * wires the bottom tabs. It then starts a LocationClient whose fixes are saved to shared
 * preferences. A tab click resets all four tabs, highlights the tapped one and pages to its index.
 * The login overload of actionStart records the member in the application object and the "user"
 * preferences before opening this screen. A full-screen picture is shown on request through
 * showBigPic.
 */
package com.pelrarel.www.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.OnClickShowBigPicListener;
import com.pelrarel.www.R;
import com.pelrarel.www.activity.charging.ScanActivity;
import com.pelrarel.www.bean.LoginBean;
import com.pelrarel.www.bean.MemberBean;
import com.pelrarel.www.fragment.HomeFragment;
import com.pelrarel.www.fragment.MimeFragment;
import com.pelrarel.www.fragment.NearbyChargingPilesFragment;
import com.pelrarel.www.fragment.PlusMemberFragment;
import com.pelrarel.www.plus.AgreementActivity;
import com.pelrarel.www.utils.SharedPreferencesUtils;
import com.pelrarel.www.utils.Utils;
import com.pelrarel.www.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks, OnClickShowBigPicListener {

    /**
     * Ties the permission prompt to requestPermissions through the AfterPermissionGranted
     * annotation.
     */
    private static final int REQUEST_CODE_QR_CODE_PERMISSIONS = 1;

    private NoScrollViewPager mViewPager;
    private FragmentManager mFragmentManager;
    /**
     * Page order is 0 home, 1 nearby charging piles, 2 plus member, 3 mime; onClick uses the same
     * indices.
     */
    private Fragment[] mFragments;
    private Fragment mHomeFragment;
    private Fragment mPlusMemberFragment;
    private Fragment mLocateFragment;
    private Fragment mMimeFragment;
    private LinearLayout mLlHome;
    private LinearLayout mLlFind;
    private LinearLayout mLlPlus;
    private LinearLayout mLlMime;
    private ImageView mIvHome;
    private ImageView mIvFind;
    private ImageView mIvPlus;
    private ImageView mIvMime;
    private TextView mTvHome;
    private TextView mTvFind;
    private TextView mTvPlus;
    private TextView mTvMime;
    private ImageView mIvBigPic;
    /**
     * Kept so that a new client can replace the old one and onDestroy can stop it.
     */
    private LocationClient mLocationClient;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, LoginBean loginBean) {
        // closeAllPages is called before the new login state is stored and a fresh main screen is
        // started.
        closeAllPages();

        ChargingApplication.getInstance().setLogin(true);
        // The uid and the whole login bean go into the application singleton. The member's fields
        // are then copied to the "user" preferences file under fixed keys.
        MemberBean memberBean = loginBean.geteMembers();
        ChargingApplication.getInstance().setUid(memberBean.getUid());
        ChargingApplication.getInstance().setLoginBean(loginBean);

        SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance(context, "user");
        sharedPreferencesUtils.putData("image", memberBean.getAvatar());
        sharedPreferencesUtils.putData("name", memberBean.getName());
        sharedPreferencesUtils.putData("sex", memberBean.getSex());
        sharedPreferencesUtils.putData("phone", memberBean.getPhone());
        // The birthday timestamp is stored as yyyy-MM-dd text, not as the raw number.
        sharedPreferencesUtils.putData("birth", Utils.INSTANCE.timeStamp2Date(memberBean.getBirthday(), "yyyy-MM-dd"));
        sharedPreferencesUtils.putData("province", memberBean.getProvince());
        sharedPreferencesUtils.putData("city", memberBean.getCity());
        sharedPreferencesUtils.putData("country", memberBean.getCountry());
        sharedPreferencesUtils.putData("plus_state", memberBean.getPlusState());
        sharedPreferencesUtils.putData("plus_time", memberBean.getPlusTime());
        sharedPreferencesUtils.putData("balance", memberBean.getBalance());
        sharedPreferencesUtils.putData("integral", memberBean.getIntegral());
        sharedPreferencesUtils.putData("carImage", memberBean.getCarImage());
        sharedPreferencesUtils.putData("car_brand_logo", memberBean.getCarLogo());
        sharedPreferencesUtils.putData("carBrand", memberBean.getCarBrand());
        sharedPreferencesUtils.putData("carModel", memberBean.getCarModel());
        sharedPreferencesUtils.putData("carLicense", memberBean.getCarLicense());
        sharedPreferencesUtils.putData("carYear", memberBean.getCarYear());
        sharedPreferencesUtils.putData("carMileage", memberBean.getCarMileage());
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTitleTextId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog comes first. Views must be found before initDatas sets the pager's offscreen
        // limit, and setListeners sets the adapter only after the fragment array exists. Location
        // then starts at once: the grant callback is called directly with request code 0, whether
        // or not a prompt was shown.
        showFirstUseDialog();
        initViews();
        initDatas();
        setListeners();
        // 直接启动定位
        onPermissionsGranted(0, new ArrayList<>());
    }

    /**
     * Once the user grants every listed permission, EasyPermissions calls this method again
     * because of the annotation.
     */
    @AfterPermissionGranted(REQUEST_CODE_QR_CODE_PERMISSIONS)
    private void requestPermissions() {
        //获取相机,定位权限,判断相机和定位权限是否打开
        String[] perms = {
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // When everything is already granted, location starts directly instead of showing a
        // prompt.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", REQUEST_CODE_QR_CODE_PERMISSIONS, perms);
        } else {
            onPermissionsGranted(0, new ArrayList<>());
        }
    }

    private void initViews() {
        mViewPager = findViewById(R.id.view_pager);

        mLlHome = findViewById(R.id.ll_home);
        mLlFind = findViewById(R.id.ll_find);
        mLlPlus = findViewById(R.id.ll_plus);
        mLlMime = findViewById(R.id.ll_mime);
        mIvHome = findViewById(R.id.iv_home);
        mIvFind = findViewById(R.id.iv_find);
        mIvPlus = findViewById(R.id.iv_plus);
        mIvMime = findViewById(R.id.iv_mime);
        mIvBigPic = findViewById(R.id.iv_big_pic);

        mTvHome = findViewById(R.id.tv_home);
        mTvFind = findViewById(R.id.tv_find);
        mTvPlus = findViewById(R.id.tv_plus);
        mTvMime = findViewById(R.id.tv_mime);
    }

    private void showFirstUseDialog() {
        boolean isNotFirstUse = ChargingApplication.getInstance().isNotFirstUse();
        // The dialog appears only on first use and cannot be cancelled, so the user must agree or
        // disagree.
        if (!isNotFirstUse) {
            View dialogView = View.inflate(mContext, R.layout.dialog_first_use, null);
            AlertDialog alertDialog = new AlertDialog.Builder(mContext).setView(dialogView).setCancelable(false).create();
            alertDialog.show();
            dialogView.findViewById(R.id.tv_agree).setOnClickListener(v -> {
                // Agreeing sets the flag, so later launches skip the dialog, and then asks for
                // permissions.
                ChargingApplication.getInstance().setNotFirstUse(true);
                alertDialog.dismiss();
                requestPermissions();
            });
            dialogView.findViewById(R.id.tv_disagree).setOnClickListener(v -> {
                // Disagreeing ends the process at once.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            });
            dialogView.findViewById(R.id.tv_zhichong_privacy_policy).setOnClickListener(v -> {
                // 跳转到隐私协议
                AgreementActivity.Companion.actionStart(mContext,2);
            });
            dialogView.findViewById(R.id.tv_zhichong_protocol).setOnClickListener(v -> {
                // 跳转到注册协议
                AgreementActivity.Companion.actionStart(mContext,0);
            });
        }
    }

    protected void initDatas() {
        mFragmentManager = getSupportFragmentManager();
        mHomeFragment = new HomeFragment();
        mPlusMemberFragment = new PlusMemberFragment();
        mLocateFragment = new NearbyChargingPilesFragment();
        mMimeFragment = new MimeFragment();

        mFragments = new Fragment[4];

        mFragments[0] = mHomeFragment;
        mFragments[1] = mLocateFragment;
        mFragments[2] = mPlusMemberFragment;
        mFragments[3] = mMimeFragment;
        // A limit equal to the page count, here 4, keeps every fragment alive while tabs are
        // switched.
        mViewPager.setOffscreenPageLimit(this.mFragments.length);
    }

    private void setListeners() {
        mViewPager.setAdapter(new MainPagerAdapter(mFragmentManager));

        mLlHome.setOnClickListener(this);
        mLlFind.setOnClickListener(this);
        mLlPlus.setOnClickListener(this);
        mLlMime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        //恢复所有导航栏的颜色
        mIvHome.setImageResource(R.drawable.ic_bottom_home_normal);
        // Every tab is reset to its normal icon and color first, so exactly one tab is highlighted
        // after the switch.
        mTvHome.setTextColor(getResources().getColor(R.color.nav_normal));

        mIvFind.setImageResource(R.drawable.ic_bottom_find_normal);
        mTvFind.setTextColor(getResources().getColor(R.color.nav_normal));

        mIvPlus.setImageResource(R.drawable.ic_bottom_plus_normal);
        mTvPlus.setTextColor(getResources().getColor(R.color.nav_normal));

        mIvMime.setImageResource(R.drawable.ic_bottom_mime_normal);
        mTvMime.setTextColor(getResources().getColor(R.color.nav_normal));
        switch (v.getId()) {
            case R.id.ll_find:
                mIvFind.setImageResource(R.drawable.ic_bottom_find_selected);
                mTvFind.setTextColor(getResources().getColor(R.color.nav_selected));
                mViewPager.setCurrentItem(1);
                break;

            case R.id.ll_home:
                mIvHome.setImageResource(R.drawable.ic_bottom_home_selected);
                mTvHome.setTextColor(getResources().getColor(R.color.nav_selected));
                mViewPager.setCurrentItem(0);
                break;

            case R.id.ll_mime:
                mIvMime.setImageResource(R.drawable.ic_bottom_mime_selected);
                mTvMime.setTextColor(getResources().getColor(R.color.nav_selected));
                mViewPager.setCurrentItem(3);
                break;

            case R.id.ll_plus:
                mIvPlus.setImageResource(R.drawable.ic_bottom_plus_selected);
                mTvPlus.setTextColor(getResources().getColor(R.color.nav_selected));
                mViewPager.setCurrentItem(2);
                break;

            // Any other view shows the home page and highlights the home tab.
            default:
                mViewPager.setCurrentItem(0);
                mIvHome.setImageResource(R.drawable.ic_bottom_home_selected);
                mTvHome.setTextColor(getResources().getColor(R.color.nav_selected));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to EasyPermissions, which dispatches to the grant or denial callback
        // and to the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Each call builds and starts a new LocationClient, and the field keeps only the latest
        // one, so the one before is stopped first.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(this);
        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        //可选，默认false，设置是否开启卫星定位
        option.setOpenGps(true);
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        mLocationClient.setLocOption(option);

        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                Log.i("LocationTag", "onReceiveLocation: " + location.getLatitude());
                // Each fix overwrites the "location" entry in the "location" preferences file, so
                // only the latest fix is kept.
                SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance(mContext, "location");
                sharedPreferencesUtils.putData("location", location);
            }
        });
        // The client is started only after its options and listener are set.
        mLocationClient.start();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    protected void onDestroy() {
        // The client is stopped before the base class's onDestroy runs.
        mLocationClient.stop();
        super.onDestroy();
    }

    @OnClick(R.id.iv_qr_code)
    public void onViewClicked() {
        // Scanning needs a logged-in user; anyone else is sent to the login screen.
        if (ChargingApplication.getInstance().isLogin()) {
            ScanActivity.actionStart(this);
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Serves the fragments built in initDatas, so the pager always shows those same instances.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments[i];
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }
    }

    @Override
    public void showBigPic(String path) {
        mIvBigPic.setVisibility(View.VISIBLE);
        // The image URL is the "server.url" system property, or a built-in default when that is
        // unset, followed by the given path.
        Glide.with(this).load(System.getProperty("server.url", "https://www.app-host.example") + path).into(mIvBigPic);
        // Tapping the picture hides it again.
        mIvBigPic.setOnClickListener(v -> {
            mIvBigPic.setVisibility(View.GONE);
        });
    }
}

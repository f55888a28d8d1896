/*
 * Shows charging stations on a Baidu map as clusters, next to a list view from BaseListActivity
 * that the iv_list button swaps with the map. initView starts a location client. Its listener
 * stores the user's latitude and longitude as strings and centers the map on the first fix.
 * queryMapChargePileList sends those strings with the station query and feeds the result to the
 * list and, wrapped as MyItem, to the ClusterManager. Tapping one station fills a bottom card
 * whose buttons open a navigation popup or toggle the favorite through the server. A local
 * "favorite_action" broadcast reloads the stations.
 */
package com.pelrarel.www.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.Dict;
import com.pelrarel.www.R;
import com.pelrarel.www.activity.charging.ScanActivity;
import com.pelrarel.www.adpter.BaseAdapter;
import com.pelrarel.www.adpter.ChargingStationAdapter;
import com.pelrarel.www.bean.BaseBean;
import com.pelrarel.www.bean.ChargingStationBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseListObserver;
import com.pelrarel.www.net.observer.BaseObserver;
import com.pelrarel.www.receiver.FavoriteReceiver;
import com.pelrarel.www.utils.MapNavigationUtils;
import com.pelrarel.www.utils.clusterutil.clustering.ClusterItem;
import com.pelrarel.www.utils.clusterutil.clustering.ClusterManager;
import com.pelrarel.www.widget.Star;
import com.zhpan.idea.utils.RxUtil;
import com.zhpan.idea.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnFavoriteListener so the FavoriteReceiver created in onCreate can call back
 * favoriteAction on this activity.
 */
public class ChargingMapActivity extends BaseListActivity implements FavoriteReceiver.OnFavoriteListener {

    @BindView(R.id.bmapView)
    MapView mBmapView;

    /**
     * Registered in onCreate and unregistered as the last step of onDestroy, both through
     * LocalBroadcastManager.
     */
    private FavoriteReceiver mFavoriteReceiver;
    /**
     * Created and started in initView; onDestroy stops it first, before the map is torn down.
     */
    private LocationClient mLocationClient;
    private BaiduMap mBaiduMap;
    /**
     * Owns the station markers. It is set as the map's status-change and marker-click listener, so
     * it regroups markers when the map moves and routes taps to the cluster or item listeners set
     * in initView.
     */
    private ClusterManager mClusterManager;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rl_map)
    RelativeLayout mRlMap;
    @BindView(R.id.iv_list)
    ImageView mIvList;
    // 是否显示地图
    private boolean showMap = true;
    // 用户位置的经度和纬度
    private String userLat;
    /**
     * Both stay null until the first fix arrives, and queryMapChargePileList sends whatever they
     * hold at the moment it runs.
     */
    private String userLng;
    // 是否为第一次定位
    private boolean isFirstLocation = true;
    @BindView(R.id.tv_mark_pile_name)
    TextView mTvMarkPileName;
    @BindView(R.id.tv_rate)
    TextView mTvRate;
    @BindView(R.id.tv_charge_pile_address)
    TextView mTvChargePileAddress;
    @BindView(R.id.tv_commodity_desc)
    TextView mTvParkDesc;
    @BindView(R.id.tv_communication_pile)
    TextView mTvCommunicationPile;
    @BindView(R.id.tv_dc_pile)
    TextView mTvDcPile;
    @BindView(R.id.ll_locate)
    LinearLayout mLlLocate;
    @BindView(R.id.ll_collect)
    LinearLayout mLlCollect;
    @BindView(R.id.iv_favorite)
    ImageView mIvFavorite;
    @BindView(R.id.star)
    Star mStar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_map;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.charg_map;
    }

    /**
     * Called by the FavoriteReceiver when a "favorite_action" broadcast arrives. It reloads all
     * stations so their stored favorite flags come fresh from the server.
     */
    @Override
    public void favoriteAction() {
        queryMapChargePileList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFavoriteReceiver = new FavoriteReceiver(this);
        // The receiver only hears broadcasts sent through LocalBroadcastManager with exactly this
        // action string, not system-wide broadcasts.
        IntentFilter filter = new IntentFilter("favorite_action");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mFavoriteReceiver, filter);
    }

    @Override
    protected void onResume() {
        // MapView has its own lifecycle methods, which the activity must forward on resume and
        // pause.
        mBmapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mBmapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates stop and the location layer is disabled before the map view is
        // destroyed. mBmapView is then nulled, and MyLocationListener checks for that so a late
        // fix does not touch the destroyed map.
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mBmapView.onDestroy();
        mBmapView = null;
        super.onDestroy();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mFavoriteReceiver);
    }

    @Override
    protected void initView() {
        // mBmapView is used right after this call, so the bound views must already be set once
        // super.initView returns.
        super.initView();
        //获取地图控件引用
        mBaiduMap = mBmapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // 定位初始化
        mLocationClient = new LocationClient(this);

        // 设置定位条件
        LocationClientOption option = new LocationClientOption();
        // 是否打开GPS
        option.setOpenGps(true);
        // 设置发起定位请求的间隔，int类型，单位ms
        option.setScanSpan(1000);
        // A 1000 ms scan span makes the client report a location about every second while it runs,
        // so onReceiveLocation fires repeatedly, not once.
        mLocationClient.setLocOption(option);

        // 注册定位监听器
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);

        // 启动定位
        mLocationClient.start();

        mClusterManager = new ClusterManager(this, mBaiduMap);
        // The same ClusterManager must receive both map-status and marker-click events for
        // regrouping and tap routing to work.
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);

        mClusterManager.setOnClusterClickListener(cluster -> {
            // Tapping a cluster centers on it at zoom 10, or one level closer when already nearer,
            // which spreads it into smaller clusters or single stations.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .target(cluster.getPosition())
                    .zoom(Math.max(10, mBaiduMap.getMapStatus().zoom + 1))
                    .build());

            // 改变地图状态
            mBaiduMap.setMapStatus(mapStatusUpdate);
            return false;
        });

        // The cast declares that the manager's items are MyItem, so the tapped item can be handed
        // straight to showStationCard.
        mClusterManager.setOnClusterItemClickListener((ClusterManager.OnClusterItemClickListener<MyItem>) item -> {
            showStationCard(item);
            return false;
        });


    }

    /**
     * Fills the bottom card from the tapped station and rebinds the navigation and favorite
     * buttons each time, which replaces the listeners from any earlier tap. A score of 4.5, for
     * example, shows as "4.5分" and sets the star widget.
     */
    private void showStationCard(MyItem item) {
        ChargingStationBean bean = item.mBean;
        findViewById(R.id.mark_pile).setVisibility(View.VISIBLE);
        mTvMarkPileName.setText(bean.getStationName());
        mTvRate.setText(String.format("%s分", bean.getScore()));
        mStar.setMark(bean.getScore());
        mTvChargePileAddress.setText(bean.getAddress());
        mTvParkDesc.setText(bean.getParkFee());
        mTvParkDesc.setText(String.format("%s元/小时，以实际收取为准", bean.getParkFee()));

        // Each line shows free over total piles; acFree 3 and acTotal 8 give "交流桩(慢)：3/8".
        mTvCommunicationPile.setText(String.format("交流桩(慢)：%s/%s", bean.getAcFree(), bean.getAcTotal()));
        mTvDcPile.setText(String.format("直流桩(快)：%s/%s", bean.getDcFree(), bean.getDcTotal()));

        // The bean holds coordinates as strings, which are parsed only when the button is tapped.
        // The popup takes longitude first.
        mLlLocate.setOnClickListener(v -> showNavigationPopupWindow(Double.parseDouble(bean.getLng()), Double.parseDouble(bean.getLat()), bean.getAddress()));

        // The favorite state is the bean's stored string as read by Dict.INSTANCE.isFavorite. The
        // click handler checks it again on every tap, so it follows the "0"/"1" values written by
        // cancelFavorite and favoriteChargingStation.
        if (Dict.INSTANCE.isFavorite(bean.getStored())) {
            mIvFavorite.setImageResource(R.drawable.collect);
        } else {
            mIvFavorite.setImageResource(R.drawable.not_collect);
        }
        mLlCollect.setOnClickListener(v -> {
            if (Dict.INSTANCE.isFavorite(bean.getStored())) {
                cancelFavorite(item);
            } else {
                favoriteChargingStation(item);
            }
        });
    }

    /**
     * Removes the favorite on the server by station guid. Only on success are the bean's flag set
     * to "0" and the icon reverted, so a failed request changes nothing but shows a toast.
     */
    private void cancelFavorite(MyItem item) {
        RetrofitHelper.Companion.getInstance().getService()
                .cancelFavoriteChargingStation(item.mBean.getGuid())
                .compose(RxUtil.rxSchedulerHelper(this, "取消收藏..."))
                .subscribe(new BaseObserver<Void>(this) {
                    @Override
                    protected void resultSuccess(Void data) {
                        ToastUtils.show(R.string.cancel_favorite_success);
                        item.mBean.setStored("0");
                        mIvFavorite.setImageResource(R.drawable.not_collect);
                    }

                    @Override
                    public void resultError(BaseBean<Void> bean) {
                        super.resultError(bean);
                        ToastUtils.show(R.string.cancel_favorite_failure);
                    }
                });
    }

    /**
     * Favorites the station for the current user's uid and, only on success, sets the bean's flag
     * to "1" and shows the filled icon.
     */
    private void favoriteChargingStation(MyItem item) {
        RetrofitHelper.Companion.getInstance().getService()
                .favoriteChargingStation(ChargingApplication.getInstance().getUid(),
                        item.mBean.getGuid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Void>(this) {
                    @Override
                    protected void resultSuccess(Void data) {
                        ChargingMapActivity.this.toast(R.string.favorite_success);
                        item.mBean.setStored("1");
                        mIvFavorite.setImageResource(R.drawable.collect);
                    }

                    @Override
                    public void resultError(BaseBean<Void> bean) {
                        super.resultError(bean);
                        ChargingMapActivity.this.toast(R.string.favorite_failure);
                    }
                });
    }

    /**
     * Adapts a station bean to the cluster manager. The position is parsed once in the
     * constructor, so a non-numeric lat or lng throws while the item list is being built in
     * queryMapChargePileList.
     */
    public class MyItem implements ClusterItem {
        private ChargingStationBean mBean;
        LatLng mPosition;

        public MyItem(ChargingStationBean bean) {
            this.mBean = bean;
            this.mPosition = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()));
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            // Each call inflates a new marker layout with the free DC and AC pile counts and
            // renders it to a bitmap.
            View view = View.inflate(ChargingMapActivity.this, R.layout.station_mark_details, null);
            TextView tvDcPile = view.findViewById(R.id.tv_dc_pile);
            tvDcPile.setText(String.valueOf(mBean.getDcFree()));
            TextView tvAcPile = view.findViewById(R.id.tv_ac_pile);
            tvAcPile.setText(String.valueOf(mBean.getAcFree()));
            return BitmapDescriptorFactory.fromView(view);
        }
    }

    /**
     * 定位监听器
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Pushes each fix to the map's location layer and stores the coordinates for the next
         * station query. The map is recentered only while isFirstLocation is set, which holds at
         * start and again after the locate button.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mBmapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 设置方向信息
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();

            mBaiduMap.setMyLocationData(locData);
            // 用户位置的纬度
            userLat = String.valueOf(location.getLatitude());
            // 用户位置的经度
            userLng = String.valueOf(location.getLongitude());
            if (isFirstLocation) {
                isFirstLocation = false;
                setUserMapCenter(location);
            }
        }

        /**
         * Centers on the user at zoom 5, a wide view; from there a cluster tap jumps to at least
         * zoom 10.
         */
        private void setUserMapCenter(BDLocation location) {
            //定义地图状态
            //第一个参数指定经纬度，第二个参数指定中心点比例
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .target(latLng)
                    .zoom(5)//设置缩放级别
                    .build());

            // 改变地图状态
            mBaiduMap.setMapStatus(mapStatusUpdate);
        }
    }

    /**
     * One handler serves all listed ids, dispatched by view id; rl_scanner and iv_scanner share
     * the scan action.
     */
    @OnClick({R.id.fl_search, R.id.iv_customer_service, R.id.rl_scanner, R.id.iv_scanner,
            R.id.iv_close, R.id.iv_list, R.id.iv_locate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.iv_customer_service:
                startActivity(new Intent(this, CustomerServiceActivity.class));
                break;
            case R.id.rl_scanner:
            case R.id.iv_scanner:
                ScanActivity.actionStart(this);
                break;
            case R.id.iv_close:
                findViewById(R.id.mark_pile).setVisibility(View.GONE);
                break;
            case R.id.iv_list:
                // showMap starts true, so the first tap hides the map, shows the list and switches
                // the icon to find_map; a second tap reverses all three.
                showMap = !showMap;
                if (showMap) {
                    mSmartRefreshLayout.setVisibility(View.GONE);
                    mRlMap.setVisibility(View.VISIBLE);
                    mIvList.setImageResource(R.drawable.map_list);
                } else {
                    mSmartRefreshLayout.setVisibility(View.VISIBLE);
                    mRlMap.setVisibility(View.GONE);
                    mIvList.setImageResource(R.drawable.find_map);
                }
                break;
            case R.id.iv_locate:
                // Setting the flag makes the next fix that arrives, whether from this request or a
                // periodic update, recenter the map at zoom 5.
                mLocationClient.requestLocation();
                isFirstLocation = true;
                break;
        }
    }

    /**
     * The adapter starts empty; rows come from dealListData in queryMapChargePileList.
     */
    @Override
    protected BaseAdapter getAdapter() {
        return new ChargingStationAdapter(this, new ArrayList<>());
    }

    /**
     * The list refresh path reuses the map query, so one request fills both the list and the map.
     */
    @Override
    protected void queryList() {
        queryMapChargePileList();
    }

    /**
     * Three filter arguments are sent empty, along with the user's current coordinates. On success
     * the list receives the data first. The cluster items are then cleared before the new ones are
     * added, so stations from an earlier load are not drawn twice.
     */
    private void queryMapChargePileList() {
        RetrofitHelper.Companion.getInstance().getService()
                .queryMapChargingStations(uid, "", "", "", userLat, userLng)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseListObserver<List<ChargingStationBean>>(this, action) {
                    @Override
                    protected void resultSuccess(List<ChargingStationBean> data) {
                        if (null != mTvNoData) {
                            mTvNoData.setText(R.string.no_station);
                        }
                        mBaseListActivity.dealListData(data);
                        List<MyItem> items = new ArrayList<>();
                        for (ChargingStationBean bean : data) {
                            items.add(new MyItem(bean));
                        }
                        mClusterManager.clearItems();
                        mClusterManager.addItems(items);
                    }
                });
    }

    /**
     * Dims the activity to 0.7 and restores full opacity in the dismiss listener, so every way of
     * closing undoes the dimming. The true argument makes the popup focusable. Both navigation
     * buttons pass lng before lat and leave the popup open.
     */
    private void showNavigationPopupWindow(double lng, double lat, String address) {
        backgroundAlpha(0.7f);
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_winwon_map_navigation, null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //点击外部关闭弹框
        popupWindow.setOutsideTouchable(true);
        //设置消失监听
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
        });
        //设置各个元素的点击响应
        popupView.findViewById(R.id.tv_cancel).setOnClickListener(v -> popupWindow.dismiss());
        //百度地图导航
        popupView.findViewById(R.id.tv_baidu_navigation).setOnClickListener(v -> {
            MapNavigationUtils.openBaiduMap(this, lng, lat, address);
        });
        //高德地图导航
        popupView.findViewById(R.id.tv_gaode_navigation).setOnClickListener(v -> {
            MapNavigationUtils.openGaoDeMap(this, lng, lat, address);
        });

        popupWindow.setAnimationStyle(R.style.popup_anim_style);
        // mLlCollect only supplies the window to attach to; Gravity.BOTTOM with zero offsets puts
        // the popup at the bottom edge.
        popupWindow.showAtLocation(mLlCollect, Gravity.BOTTOM, 0, 0);
    }
}

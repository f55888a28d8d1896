/*
 * Shows a list of charging stations near the last saved location and reloads it whenever a
 * favorite changes. Loading goes through BaseListFragment's queryList hook, which calls
 * queryNearbyChargingPiles. Its observer fills the ChargingStationAdapter on success or shows an
 * error text on failure. A FavoriteReceiver, registered with the local broadcast manager for the
 * view's lifetime, calls favoriteAction, which runs the query again. Header taps open search,
 * customer service or the map, and the map only for a logged-in user.
 */
package com.pelrarel.www.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.activity.ChargingMapActivity;
import com.pelrarel.www.activity.CustomerServiceActivity;
import com.pelrarel.www.activity.LoginActivity;
import com.pelrarel.www.activity.SearchActivity;
import com.pelrarel.www.adpter.BaseAdapter;
import com.pelrarel.www.adpter.ChargingStationAdapter;
import com.pelrarel.www.bean.BaseBean;
import com.pelrarel.www.bean.ChargingStationBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseListFragmentObserver;
import com.pelrarel.www.receiver.FavoriteReceiver;
import com.pelrarel.www.utils.SharedPreferencesUtils;
import com.zhpan.idea.utils.RxUtil;
import com.zhpan.idea.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NearbyChargingPilesFragment extends BaseListFragment
    implements FavoriteReceiver.OnFavoriteListener {

  @BindView(R.id.tv_load_error) TextView mTvLoadError;

  private FavoriteReceiver mFavoriteReceiver;

  @Override protected int getLayoutId() {
    return R.layout.fragment_nearby_charging_piles;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // A new receiver is created and registered on each onCreateView, before the base class
    // inflates the view, and onDestroyView removes it, so registrations stay paired with the
    // view's lifetime.
    mFavoriteReceiver = new FavoriteReceiver(this);
    IntentFilter intentFilter = new IntentFilter("favorite_action");
    LocalBroadcastManager.getInstance(getActivity())
        .registerReceiver(mFavoriteReceiver, intentFilter);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public void onDestroyView() {
    // Unregistered before super.onDestroyView so no favorite broadcast reaches a fragment whose
    // views are being torn down.
    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mFavoriteReceiver);
    super.onDestroyView();
  }

  @Override protected BaseAdapter getAdapter() {
    // Starts empty; rows arrive only through initAdapterData in the query observer.
    return new ChargingStationAdapter(mContext, new ArrayList<>());
  }

  @Override public void queryList() {
    queryNearbyChargingPiles();
  }

  private void queryNearbyChargingPiles() {
    // Reads the location last saved under the key "location"; when none is stored, a fresh
    // BDLocation is used, so the query still runs with that object's default coordinates.
    BDLocation lastBdLocation = (BDLocation) SharedPreferencesUtils.getInstance(mContext, "location")
        .getData("location", new BDLocation());
    // The user id, three empty strings, and the latitude and longitude as strings make up the
    // request, and RxUtil's scheduler helper is composed in before the observer subscribes.
    RetrofitHelper.Companion
        .getInstance()
        .getService()
        .queryMapChargingStations(ChargingApplication.getInstance().getUid(), "", "", "",
            String.valueOf(lastBdLocation.getLatitude()),
            String.valueOf(lastBdLocation.getLongitude()))
        .compose(RxUtil.rxSchedulerHelper())
        .subscribe(new BaseListFragmentObserver<List<ChargingStationBean>>(mContext, this.action,
            mSmartRefreshLayout) {
          @Override protected void initAdapterData(List<ChargingStationBean> list) {
            // A good result hides any error text left by an earlier failure before the list is
            // replaced.
            mTvLoadError.setVisibility(View.GONE);
            mAdapter.initData(list);
          }

          @Override protected void addAdapterData(List<ChargingStationBean> list) {

          }

          // On failure the list is left as it was, and the error text asks the user to pull to
          // refresh; a good answer hides it.
          @Override
          public void resultError(BaseBean<List<ChargingStationBean>> listBaseBean) {
            mTvLoadError.setVisibility(View.VISIBLE);
            mTvLoadError.setText(R.string.server_error_plz_wait_pull_refresh);
            ToastUtils.show(R.string.query_nearby_pile_failure);
          }
        });
  }

  @OnClick({ R.id.fl_search, R.id.iv_customer_service, R.id.iv_map })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.fl_search:
        startActivity(new Intent(mContext, SearchActivity.class));
        break;
      case R.id.iv_customer_service:
        startActivity(new Intent(mContext, CustomerServiceActivity.class));
        break;
      case R.id.iv_map:
        // The map needs a signed-in user; otherwise the login screen opens instead.
        if (ChargingApplication.getInstance().isLogin()) {
          startActivity(new Intent(mContext, ChargingMapActivity.class));
        } else {
          startActivity(new Intent(mContext, LoginActivity.class));
        }
      default:
    }
  }

  /**
   * Called by FavoriteReceiver on each "favorite_action" broadcast; it reloads the whole list
   * rather than updating one row.
   */
  @Override public void favoriteAction() {
    queryList();
  }
}

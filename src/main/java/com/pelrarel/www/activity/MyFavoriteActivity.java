/*
 * Shows the current user's favorite charging stations as a list and reloads it when a local
 * broadcast with the action "favorite_action" arrives. The base list activity uses getAdapter and
 * queryList. queryList fetches the favorites for the user id on an IO thread and hands the result
 * back on the main thread to dealListData. The FavoriteReceiver is given this activity as its
 * listener in onCreate. favoriteAction re-runs the same query, and onDestroy unregisters the
 * receiver.
 */
package com.pelrarel.www.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.adpter.BaseAdapter;
import com.pelrarel.www.adpter.ChargingStationAdapter;
import com.pelrarel.www.bean.ChargingStationBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseListObserver;
import com.pelrarel.www.receiver.FavoriteReceiver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的收藏Activity
 *
 */
public class MyFavoriteActivity extends BaseListActivity implements FavoriteReceiver.OnFavoriteListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_favorite;
    }

    private FavoriteReceiver mFavoriteReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept in a field because onDestroy must pass this same instance to unregisterReceiver.
        mFavoriteReceiver = new FavoriteReceiver(this);

        IntentFilter filter = new IntentFilter("favorite_action");
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app's
        // process with exactly this action string reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mFavoriteReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the broadcast manager would keep
        // holding this destroyed activity through its listener.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mFavoriteReceiver);
    }

    @Override
    protected int getTitleTextId() {
        return R.string.my_favorite;
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new ChargingStationAdapter(this, new ArrayList<>(), true);
    }

    @Override
    protected void queryList() {
        queryFavoriteList();
    }

    private void queryFavoriteList() {
        // The request runs on the IO scheduler and is observed on the main thread, so
        // resultSuccess may update the list views; the uid comes from the application singleton.
        RetrofitHelper.Companion.getInstance().getService()
                .queryFavoriteList(ChargingApplication.getInstance().getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<List<ChargingStationBean>>(this, action) {
                    @Override
                    protected void resultSuccess(List<ChargingStationBean> chargingStationBeans) {
                        mBaseListActivity.dealListData(chargingStationBeans);
                    }
                });
    }

    @Override
    public void favoriteAction() {
        queryList();
    }
}

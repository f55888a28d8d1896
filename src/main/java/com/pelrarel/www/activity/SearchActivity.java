/*
 * Searches charging stations by keyword near the last stored location. The base list activity
 * drives loading through queryList and action. The first automatic load is skipped because action
 * is still INIT_DATA. A search key press in the edit box sets action to SEARCH, saves the text and
 * runs queryList. Results go to the base class through dealListData.
 */
package com.pelrarel.www.activity;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.pelrarel.www.R;
import com.pelrarel.www.adpter.BaseAdapter;
import com.pelrarel.www.adpter.ChargingStationAdapter;
import com.pelrarel.www.bean.ChargingStationBean;
import com.pelrarel.www.constant.Constants;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseListObserver;
import com.pelrarel.www.utils.SharedPreferencesUtils;
import com.zhpan.idea.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 *
 */
public class SearchActivity extends BaseListActivity {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Holds the last submitted keyword, so later page loads keep using the same search text.
     */
    private String searchText;


    @Override
    protected BaseAdapter getAdapter() {
        return new ChargingStationAdapter(this,new ArrayList<>());
    }

    @Override
    protected void queryList() {
        // Without this guard the screen would request stations with an empty keyword as soon as it
        // opens.
        if(action == Constants.INIT_DATA){
            return;
        }
        SharedPreferencesUtils utils = SharedPreferencesUtils.getInstance(mContext,
                "location");
        // A new empty location object is the fallback when nothing is stored, and its coordinates
        // are then sent instead.
        BDLocation bdLocation = (BDLocation) utils.getData("location", new BDLocation());
        String latitude = String.valueOf(bdLocation.getLatitude());
        String longitude = String.valueOf(bdLocation.getLongitude());
        // The two empty strings are passed for the middle filters, leaving only the keyword and
        // the coordinates to narrow the query.
        RetrofitHelper.Companion.getInstance().getService().queryMapChargingStations(uid,searchText,"","",latitude,longitude)
                .compose(RxUtil.rxSchedulerHelper(this,"\u641c\u7d22\u4e2d..."))
                .subscribe(new BaseListObserver<List<ChargingStationBean>>(this,action) {
                    @Override
                    protected void resultSuccess(List<ChargingStationBean> chargingStationBeanList) {
                        if(mTvNoData != null){//占位文字控件可能不存在
                            // The placeholder text is set before the list is handed over, so an
                            // empty result shows the search-specific message.
                            mTvNoData.setText(R.string.no_search_station);
                        }
                        mBaseListActivity.dealListData(chargingStationBeanList);
                    }
                });
    }

    @Override
    protected void setListener() {
        super.setListener();
        mIvBack.setOnClickListener(view -> finish());
        //软键盘Input搜索事件
        mEtSearch.setOnEditorActionListener((view,actionId,event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
               // Setting action before calling queryList is what lets the request pass the
               // INIT_DATA guard.
               action = Constants.SEARCH;
               searchText = mEtSearch.getText().toString().trim();
                queryList();
            }
            // Returning true for every action marks each editor action as handled here, not only
            // the search key.
            return true;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected int getTitleTextId() {
        // Returns 0 because this layout provides its own back icon and search box instead of a
        // title text.
        return 0;
    }
}

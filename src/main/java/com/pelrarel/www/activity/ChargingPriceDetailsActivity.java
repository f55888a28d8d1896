/*
 * Shows a list of charging price periods handed over in the launching intent. actionStart packs
 * the periods as a parcelable list under PERIODS, and initData reads them back and gives them to a
 * ChargingPriceAdapter on the bound RecyclerView.
 */
package com.pelrarel.www.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pelrarel.www.R;
import com.pelrarel.www.adpter.ChargingPriceAdapter;
import com.pelrarel.www.bean.ChargingStationBean;

import java.util.ArrayList;

public class ChargingPriceDetailsActivity extends BaseActivity {
    @BindView(R.id.rec_view)
    RecyclerView mRecyclerView;

    /**
     * The one key used both to store the list in actionStart and to read it in initData.
     */
    public static final String PERIODS = "periods";

    public static void actionStart(Context context, ArrayList<ChargingStationBean.PeriodBean> periodBeanArrayList) {
        Intent intent = new Intent(context, ChargingPriceDetailsActivity.class);
        intent.putParcelableArrayListExtra(PERIODS, periodBeanArrayList);

        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // Null when the activity is started without this extra; the value is passed to the adapter
        // as it is.
        ArrayList<ChargingStationBean.PeriodBean> periodBeanArrayList = getIntent().getParcelableArrayListExtra(PERIODS);
        mRecyclerView.setAdapter(new ChargingPriceAdapter(periodBeanArrayList));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charging_price_details;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.price_details;
    }
}

/*
 * Shows one charging price period per row: energy fee, service fee, their sum, time span and
 * period type, marks the current period and tints the type label by its type.
 */
package com.pelrarel.www.adpter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrarel.www.R;
import com.pelrarel.www.bean.ChargingStationBean;

import java.util.List;
import java.util.Locale;

public class ChargingPriceAdapter extends BaseQuickAdapter<ChargingStationBean.PeriodBean, BaseViewHolder> {

    public ChargingPriceAdapter(List<ChargingStationBean.PeriodBean> list) {
        super(R.layout.item_charging_price, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargingStationBean.PeriodBean item) {

        // The two fees are formatted through string resources, and the total is their sum to two
        // decimals, so fee 0.8 and service fee 0.4 show "1.20".
        helper.setText(R.id.tv_charging_price, String.format(Locale.CHINA,mContext.getString(R.string.charging_price_format),item.getFee()))
                .setText(R.id.tv_service_price, String.format(Locale.CHINA,mContext.getString(R.string.service_price_format),item.getServiceFee()))
                .setText(R.id.tv_total_price, String.format(Locale.CHINA,"%.2f",item.getFee() + item.getServiceFee()))
                .setText(R.id.tv_time_frame,item.getDuration())
                .setText(R.id.tv_time_frame_text,item.getType());

        helper.setVisible(R.id.tv_period, 1 == item.getCurPeriod());

        // The label's background must be a GradientDrawable or the cast throws; mutate gives this
        // view its own drawable state, so changing its colour leaves other views that share the
        // drawable unchanged.
        GradientDrawable background = (GradientDrawable) helper.getView(R.id.tv_time_frame_text).getBackground();

        switch (item.getType()){
            case "尖":
                background.mutate();
                background.setColor(Color.parseColor("#f99292"));
                break;
            case "峰":
                background.mutate();
                background.setColor(Color.parseColor("#ffa270"));
                break;

            case "谷":
                background.mutate();
                background.setColor(Color.parseColor("#7edcff"));
                break;

            case "平":
                background.mutate();
                background.setColor(Color.parseColor("#67fcc2"));
                break;
            // Any other type leaves the background colour as it is.
            default:
                break;
        }

    }
}

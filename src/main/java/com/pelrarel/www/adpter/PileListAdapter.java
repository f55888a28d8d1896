/*
 * Shows each charging pile of a station as a row with a type icon, a name, a number, a model and a
 * status badge. The icon depends on two tests: whether the caption contains 直流, and whether the
 * work status is exactly 空闲. The badge is light blue for that idle status and grey otherwise, and
 * its text is the status itself.
 */
package com.pelrarel.www.adpter;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrarel.www.R;
import com.pelrarel.www.bean.ChargingStationDetailsBean;

import java.util.List;

public class PileListAdapter extends BaseQuickAdapter<ChargingStationDetailsBean.PileBean, BaseViewHolder> {

    public PileListAdapter(List<ChargingStationDetailsBean.PileBean> mList) {
        super(R.layout.item_pile_list, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargingStationDetailsBean.PileBean item) {
        int iconRes;
        int textColorRes = R.color.text_color_7edcff;
        // A caption containing 直流 picks the dc icons, and every other caption uses the
        // communication icons. For example, a busy pile of the first kind gets pile_dc_working and
        // the grey colour.
        if (item.getCaption().contains("直流")) {
            if ("空闲".equals(item.getWorkStatus())) {
                iconRes = R.drawable.pile_dc_leisure;
            } else {
                iconRes = R.drawable.pile_dc_working;
                textColorRes = R.color.text_color_999999;
            }
        } else {
            if ("空闲".equals(item.getWorkStatus())) {
                iconRes = R.drawable.pile_communication_leisure;
            } else {
                iconRes = R.drawable.pile_communication_working;
                textColorRes = R.color.text_color_999999;
            }
        }
        GradientDrawable drawable = (GradientDrawable) helper.getView(R.id.btn_pile_status).getBackground();
        // mutate gives this view its own drawable state, so the colour set next does not change
        // other rows that share the same background.
        drawable.mutate();
        drawable.setColor(ContextCompat.getColor(mContext, textColorRes));
        // Glide loads the chosen drawable resource id into the type icon.
        Glide.with(mContext).load(iconRes).into((ImageView) helper.getView(R.id.iv_pile_type));
        helper.setText(R.id.tv_pile_name, item.getCaption())
                .setText(R.id.tv_pile_no, String.format(mContext.getString(R.string.pile_no_format),
                        item.getPileNo()))
                .setText(R.id.tv_pile_type, item.getEquipmentModel())
                .setText(R.id.btn_pile_status, item.getWorkStatus());
    }
}

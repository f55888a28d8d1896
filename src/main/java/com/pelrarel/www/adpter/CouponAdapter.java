package com.pelrarel.www.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrarel.www.R;
import com.pelrarel.www.bean.CouponBean;
import com.pelrarel.www.utils.Utils;

import java.util.List;

/**
 * Coupon rows bound through BaseQuickAdapter with one fixed layout.
 */
public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    public CouponAdapter(List<CouponBean> dataList) {
        super(R.layout.item_discount_coupon, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // Only type 1 gets the first background; every other value, including unknown ones, gets
        // the second.
        if (item.getCouponType() == 1) {// 满减券
            helper.setBackgroundRes(R.id.rl_coupon_background, R.drawable.coupon_type_bj_manjian)
                .setText(R.id.tv_coupon_value_name, String.valueOf(item.getCouponValueName()));
        } else {// 抵现券
            helper.setBackgroundRes(R.id.rl_coupon_background, R.drawable.coupon_type_bj_cost)
                .setText(R.id.tv_coupon_value_name, String.valueOf(item.getCouponValueName()));
        }

        // The end time is read as epoch milliseconds, the same scale as currentTimeMillis, and
        // printed as a two-digit year-month-day.
        helper.setText(R.id.tv_coupon_type, item.getCouponPin())
            .setText(R.id.tv_coupon_date, String.format("有效期至%s", Utils.INSTANCE.timeStamp2Date(item.getUseTimeEnd(), "yy-MM-dd")))
            .setText(R.id.tv_coupon_desc, item.getCouponDesc());

        // An expired coupon shows the used mark and no days left. Its background replaces the type
        // background set above, so this step must stay after that one.
        if (item.getUseTimeEnd() < System.currentTimeMillis()) {
            helper.setVisible(R.id.iv_used, true)
                .setText(R.id.tv_use_time_end, "")
                .setBackgroundRes(R.id.rl_coupon_background, R.drawable.coupon_type_bj_past_due);
        } else {
            // Whole days left, rounded down by integer division, e.g. 36 hours gives 1; a part day
            // left counts as one more, so 36 hours shows 2.
            long timeEnd = (item.getUseTimeEnd() - System.currentTimeMillis()) / 1000 / 60 / 60 / 24;
            helper.setText(R.id.tv_use_time_end, String.format("剩余%1$s天",
                    item.getUseTimeEnd() - System.currentTimeMillis() > timeEnd * 24 * 60 * 60 * 1000 ? timeEnd + 1 : timeEnd))
                .setVisible(R.id.iv_used, false);
        }
    }
}

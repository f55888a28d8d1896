/*
 * Shows one rounded ad image per HomeActivityBean and opens BigPicActivity on tap, passing the
 * item's activity id and URL with a title chosen by activity type 2 or any other.
 */
package com.pelrarel.www.adpter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrarel.www.BigPicActivity;
import com.pelrarel.www.R;
import com.pelrarel.www.bean.HomeActivityBean;
import com.pelrarel.www.utils.Utils;

import java.util.List;

public class AdsAdapter extends BaseQuickAdapter<HomeActivityBean, BaseViewHolder> implements View.OnClickListener {

    public AdsAdapter(List<HomeActivityBean> data) {
        super(R.layout.item_ads, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivityBean item) {
        Utils.INSTANCE.loadRoundRectangleImage(mContext,item.getFirstUrl(),helper.getView(R.id.iv_ads));
        // The adapter itself is the click listener for every row; the bean stored as tag tells
        // onClick which item was tapped, and it is set on each bind so a recycled row carries its
        // current item.
        helper.itemView.setOnClickListener(this);
        helper.itemView.setTag(item);
    }

    @Override
    public void onClick(View v) {
        HomeActivityBean homeActivityBean = (HomeActivityBean) v.getTag();
        if (2 == homeActivityBean.getActivityType()) {
            BigPicActivity.Companion.actionStart(mContext,R.string.activity_title,homeActivityBean.getActivityId(),homeActivityBean.getActivityUrl());
        }else{
            BigPicActivity.Companion.actionStart(mContext,R.string.plus_title,homeActivityBean.getActivityId(),homeActivityBean.getActivityUrl());
        }
    }
}

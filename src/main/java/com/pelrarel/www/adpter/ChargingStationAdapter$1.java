package com.pelrarel.www.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.pelrarel.www.R;
import com.pelrarel.www.bean.BaseBean;
import com.pelrarel.www.net.observer.BaseObserver;
import com.zhpan.idea.utils.ToastUtils;

/**
 * Handles the cancel-favorite result for the row at the position captured when it was bound.
 */
class ChargingStationAdapter$1 extends BaseObserver<Void> {
    final ChargingStationAdapter adapter;
    final int position;

    ChargingStationAdapter$1(ChargingStationAdapter adapter, Context context, int position) {
        super(context);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    protected void resultSuccess(Void aVoid) {
        // Removes by the bind-time position. notifyDataSetChanged then rebinds the remaining rows,
        // so their captured positions match the list again.
        adapter.mList.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyDataSetChanged();
        ToastUtils.show(R.string.cancel_favorite_success);
        // Tells local receivers of "favorite_action" that the favorites changed.
        Intent intent = new Intent("favorite_action");
        // 发送广播，收藏状态改变
        LocalBroadcastManager.getInstance(adapter.mContext).sendBroadcast(intent);
    }

    @Override
    public void resultError(BaseBean<Void> baseBean) {
        super.resultError(baseBean);
        ToastUtils.show(R.string.cancel_favorite_failure);
    }
}

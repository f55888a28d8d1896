/*
 * Lists charging stations in a RecyclerView, either as a general list or, when built with
 * isFavoritePage true, as favourites. onBindViewHolder fills each row from a ChargingStationBean
 * and stores the bean as the row's tag, and onClick reads it back to open the station details, or
 * opens login when no user is logged in. On the favourites page the row's icon sends a
 * cancel-favourite request. When the server succeeds, CancelFavoriteObserver removes the row and
 * broadcasts the change. initData replaces the list, while addData appends to it.
 */
package com.pelrarel.www.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.activity.BaseActivity;
import com.pelrarel.www.activity.ChargingStationDetailsActivity;
import com.pelrarel.www.activity.LoginActivity;
import com.pelrarel.www.bean.BaseBean;
import com.pelrarel.www.bean.ChargingStationBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.pelrarel.www.utils.Utils;
import com.pelrarel.www.widget.Star;
import com.zhpan.idea.utils.RxUtil;
import com.zhpan.idea.utils.ToastUtils;

import java.util.List;

public class ChargingStationAdapter extends BaseAdapter<ChargingStationBean, ChargingStationAdapter.ChargePileViewHolder>
        implements View.OnClickListener {
    /**
     * Package-private, as CancelFavoriteObserver removes the cancelled item and reaches the
     * context.
     */
    List<ChargingStationBean> mList;
    private LayoutInflater mInflater;
    Context mContext;
    /**
     * Favourites mode; only the three-argument constructor sets it.
     */
    private boolean isFavoritePage;

    public ChargingStationAdapter(Context context, List<ChargingStationBean> list) {
        this.mContext = context;
        this.mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    public ChargingStationAdapter(Context context, List<ChargingStationBean> list, boolean isFavoritePage) {
        this.mContext = context;
        this.mList = list;
        mInflater = LayoutInflater.from(mContext);
        this.isFavoritePage = isFavoritePage;
    }

    @Override
    public ChargePileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChargePileViewHolder(mInflater.inflate(R.layout.item_charge_pile, parent, false));
    }

    @Override
    public void onBindViewHolder(ChargePileViewHolder holder, int position) {
        ChargingStationBean bean = mList.get(position);
        Utils.INSTANCE.loadRoundRectangleImage(mContext, bean.getPictures(), holder.mIvChargingStation);
        holder.mTvName.setText(bean.getStationName());
        // The score is printed as it is and also drives the Star widget.
        holder.mTvRate.setText(String.format("%s分", bean.getScore()));
        holder.mStar.setMark(bean.getScore());
        // The value is treated as metres and cut to one decimal of a kilometre without rounding:
        // 2350 gives 2 and 3, shown as 2.3km, and 95 shows as 0.0km.
        int distance = bean.getKm();
        int kilometers = distance / 1000;
        int hundredMeters = (distance - kilometers * 1000) / 100;
        holder.mTvDistance.setText(String.format("%d.%dkm", kilometers, hundredMeters));
        holder.mTvAddress.setText(bean.getAddress());
        // park_fee_desc is used as a format string with a slot for the park fee.
        holder.mTvParkFeeDesc.setText(String.format(mContext.getString(R.string.park_fee_desc), bean.getParkFee()));
        holder.mTvCommunicationPile.setText(String.format("交流桩(慢)：%s/%s", bean.getAcFree(), bean.getAcTotal()));
        holder.mTvDcPile.setText(String.format("直流桩(快)：%s/%s", bean.getDcFree(), bean.getDcTotal()));
        if (isFavoritePage) {
            // Each station on the favourites page is marked stored, whatever value the bean came
            // with.
            bean.setStored("1");
            holder.mIvNav.setImageResource(R.drawable.collect);
            // mContext must be a BaseActivity for this cast, and the position captured here is the
            // one the observer removes on success.
            holder.mIvNav.setOnClickListener(view ->
                    RetrofitHelper.Companion.getInstance().getService().cancelFavoriteChargingStation(bean.getGuid())
                            .compose(RxUtil.rxSchedulerHelper(((BaseActivity)mContext), "取消收藏..."))
                            .subscribe(new CancelFavoriteObserver(this, mContext, position))
            );
        }
        // Row taps go to onClick, which reads the bean from the tag set next.
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(bean);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ChargePileViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_charge_station)
        ImageView mIvChargingStation;
        @BindView(R.id.tv_commodity_name)
        TextView mTvName;
        @BindView(R.id.tv_rate)
        TextView mTvRate;
        @BindView(R.id.tv_charge_pile_address)
        TextView mTvAddress;
        @BindView(R.id.tv_park_fee_desc)
        TextView mTvParkFeeDesc;
        @BindView(R.id.tv_communication_pile)
        TextView mTvCommunicationPile;
        @BindView(R.id.tv_dc_pile)
        TextView mTvDcPile;
        @BindView(R.id.iv_nav)
        ImageView mIvNav;
        @BindView(R.id.star)
        Star mStar;
        @BindView(R.id.tv_distance)
        TextView mTvDistance;

        ChargePileViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View view) {
        // Details need a logged-in user; otherwise the login screen opens instead.
        if (ChargingApplication.getInstance().isLogin()) {
            ChargingStationDetailsActivity.actionStart(mContext, (ChargingStationBean) view.getTag());
        } else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    @Override
    public void initData(List<ChargingStationBean> chargingStationBeans) {
        // Clears and then delegates, so the single notifyDataSetChanged in addData covers both
        // steps.
        mList.clear();
        addData(chargingStationBeans);
    }

    @Override
    public void addData(List<ChargingStationBean> chargingStationBeans) {
        // Appends to the end and redraws everything rather than notifying only the inserted range.
        mList.addAll(chargingStationBeans);
        notifyDataSetChanged();
    }

    /**
     * Static, so it reaches the adapter only through its field; position is fixed when the request
     * is sent.
     */
    static class CancelFavoriteObserver extends BaseObserver<Void> {
        final ChargingStationAdapter adapter;
        final int position;

        CancelFavoriteObserver(ChargingStationAdapter adapter, Context context, int position) {
            super(context);
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void resultSuccess(Void aVoid) {
            // Removes the item at the bound position, then notifies both that removal and a full
            // change.
            adapter.mList.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyDataSetChanged();
            ToastUtils.show(R.string.cancel_favorite_success);
            // Sent through LocalBroadcastManager with the action favorite_action, so receivers
            // registered for it in this app learn that the favourite state changed.
            Intent intent = new Intent("favorite_action");
            // 发送广播，收藏状态改变
            LocalBroadcastManager.getInstance(adapter.mContext).sendBroadcast(intent);
        }

        @Override
        public void resultError(BaseBean<Void> baseBean) {
            // Runs the base error handling first, then shows the failure toast.
            super.resultError(baseBean);
            ToastUtils.show(R.string.cancel_favorite_failure);
        }
    }
}

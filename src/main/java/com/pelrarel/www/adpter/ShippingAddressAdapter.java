/*
 * Lists shipping addresses in a RecyclerView. Each row shows the consignee name, phone number and
 * address, and the edit icon opens UpdateShippingAddressActivity for that row's address. The list
 * passed in is kept and mutated in place. initData clears it and then reuses addData, so both
 * paths end in one full redraw.
 */
package com.pelrarel.www.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrarel.www.R;
import com.pelrarel.www.activity.UpdateShippingAddressActivity;
import com.pelrarel.www.bean.ShippingAddressBean;

import java.util.List;

/**
 * @Description 收货地址适配器
 */
public class ShippingAddressAdapter extends BaseAdapter<ShippingAddressBean, ShippingAddressAdapter.ShipAddressViewHolder> {
    private Context mContext;
    private List<ShippingAddressBean> mList;
    private LayoutInflater mInflater;

    public ShippingAddressAdapter(Context context, List<ShippingAddressBean> list) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        // getItemCount treats a null list as empty, but initData and addData call methods on it
        // and need it non-null.
        mList = list;
    }

    @NonNull
    @Override
    public ShipAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShipAddressViewHolder(mInflater.inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShipAddressViewHolder holder, int position) {
        ShippingAddressBean item = mList.get(position);
        holder.mTvName.setText(item.getConsigneeName());
        holder.mTvPhoneNum.setText(item.getConsigneeTelephoneNumber());
        holder.mTvAddress.setText(item.getShippingAddress());
        // The lambda captures this bind's item. A recycled holder therefore gets a new listener on
        // each bind, pointing at its current address rather than an old one.
        holder.mIvEdit.setOnClickListener(v -> UpdateShippingAddressActivity.actionStart(mContext, item));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void initData(List<ShippingAddressBean> list) {
        mList.clear();
        // Delegating to addData means the clear and the refill are shown with a single
        // notifyDataSetChanged.
        addData(list);
    }

    @Override
    public void addData(List<ShippingAddressBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The view fields are package-visible so the separate binding class can assign and clear them.
     */
    static class ShipAddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_commodity_name)
        TextView mTvName;
        @BindView(R.id.tv_phone_num)
        TextView mTvPhoneNum;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.iv_edit)
        ImageView mIvEdit;

        ShipAddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

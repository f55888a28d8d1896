/*
 * Lists rental shops, one row each with a logo, name, address and phone. The phone text and the
 * whole row both use the adapter as their click listener, and onClick tells them apart by tag: the
 * phone carries its number string and the row carries its bean. Tapping the phone calls the
 * number, while tapping elsewhere opens SelectCarActivity for that shop.
 */
package com.pelrarel.www.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrarel.www.R;
import com.pelrarel.www.activity.SelectCarActivity;
import com.pelrarel.www.bean.RentCarCompanyBean;
import com.pelrarel.www.utils.Utils;

import java.util.List;

/**
 * 租车行adapter
 */
public class RentCarAdapter extends BaseAdapter<RentCarCompanyBean, RentCarAdapter.RentCarViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<RentCarCompanyBean> mList;
    private LayoutInflater mInflater;

    public RentCarAdapter(Context context, List<RentCarCompanyBean> mList) {
        mContext = context;
        this.mList = mList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RentCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RentCarViewHolder(mInflater.inflate(R.layout.item_rent_car, parent, false));
    }

    @Override
    public void onBindViewHolder(RentCarViewHolder holder, int position) {
        RentCarCompanyBean bean = mList.get(position);

        Utils.INSTANCE.loadImage(mContext, bean.getShopImage(), holder.mIvCarLogo);
        holder.mTvName.setText(bean.getShopName());
        holder.mTvAddress.setText(bean.getShopAddress());
        holder.mTvPhone.setText(bean.getShopPhone());

        // The phone number is the phone view's own tag, so onClick can dial it without looking up
        // the row.
        holder.mTvPhone.setOnClickListener(this);
        holder.mTvPhone.setTag(bean.getShopPhone());

        // The row's tag is the bean itself, which sends onClick down the SelectCarActivity path.
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(bean);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onClick(View v) {
        // Any tag that is not a shop bean is taken as the phone string. A null phone number
        // therefore reaches call as null.
        if (!(v.getTag() instanceof RentCarCompanyBean)) {
            Utils.INSTANCE.call(mContext, (String) v.getTag());
            return;
        }
        RentCarCompanyBean bean = (RentCarCompanyBean) v.getTag();
        Intent selectCar = new Intent(mContext, SelectCarActivity.class);
        // SelectCarActivity receives the shop's phone and shop id under these two keys.
        selectCar.putExtra("car_rental_telephone", bean.getShopPhone());
        selectCar.putExtra("car_rental_agency_id", bean.getCarShopId());
        mContext.startActivity(selectCar);

    }


    /**
     * Replaces the list contents in place and redraws every row. mList must be non-null and
     * mutable.
     */
    @Override
    public void initData(List<RentCarCompanyBean> datas) {
        mList.clear();
        mList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void addData(List<RentCarCompanyBean> datas) {
        mList.addAll(datas);
        notifyDataSetChanged();
    }

    static class RentCarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car_logo)
        ImageView mIvCarLogo;
        @BindView(R.id.tv_commodity_name)
        TextView mTvName;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;

        RentCarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Shows rental cars in a RecyclerView, one car per row. Each row gets the car image, the brand
 * plus type name, the hire price and one rental phone number shared by all rows. Tapping that
 * number opens the dialer with it. The adapter keeps the list it was given and changes it in
 * place: initData replaces its contents and addData appends, and each then redraws the whole list.
 */
package com.pelrarel.www.adpter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.pelrarel.www.bean.RentCarBean;
import com.pelrarel.www.utils.Utils;

import java.util.List;

/**
 * @Description 查看所有车型适配器
 */
public class SelectCarAdapter extends BaseAdapter<RentCarBean, SelectCarAdapter.SelectCarViewHolder> {
    private Context mContext;
    private List<RentCarBean> mList;
    private LayoutInflater mInflater;
    private String carRentalTelephone;

    public SelectCarAdapter(Context context, List<RentCarBean> list, String telephone) {
        mContext = context;
        carRentalTelephone = telephone;
        // The caller's list is stored, not copied, so initData and addData also change the
        // caller's list. getItemCount treats a null list as empty, but both of those methods need
        // a non-null list.
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public SelectCarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectCarViewHolder(mInflater.inflate(R.layout.item_select_car, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectCarViewHolder holder, int position) {
        RentCarBean item = mList.get(position);
        Utils.INSTANCE.loadImage(mContext, item.getCarImage(), holder.mIvCarLogo);
        // Brand and type names are joined with no separator; for example, brand "A" and type "B"
        // show as "AB".
        holder.mTvName.setText(String.format("%s%s", item.getCarBrandName(), item.getCarTypeName()));
        holder.mTvPrice.setText(String.valueOf(item.getCarHirePrice()));
        holder.mTvCarRentalTelephone.setText(carRentalTelephone);
        // ACTION_DIAL only fills the number into the dialer. The user still places the call, so no
        // call permission is needed.
        holder.mTvCarRentalTelephone.setOnClickListener(v -> {
            // 用intent启动拨打电话
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + carRentalTelephone));
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void initData(List<RentCarBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void addData(List<RentCarBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    static class SelectCarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car_logo)
        ImageView mIvCarLogo;
        @BindView(R.id.tv_commodity_name)
        TextView mTvName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_phone)
        TextView mTvCarRentalTelephone;

        SelectCarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

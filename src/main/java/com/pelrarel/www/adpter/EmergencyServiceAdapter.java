/*
 * Lists emergency services with their names and phone numbers, and opens the phone dialer for the
 * number a user taps. Each bound row tags its number text and phone icon with the number and
 * registers the adapter itself as their click listener. onClick then reads the tag, and callPhone
 * builds a tel: address from it. initData replaces the list given to the constructor and addData
 * appends to it; each redraws all rows.
 */
package com.pelrarel.www.adpter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrarel.www.R;
import com.pelrarel.www.bean.EmergencyServiceBean;

import java.util.List;

public class EmergencyServiceAdapter extends BaseAdapter<EmergencyServiceBean, EmergencyServiceAdapter.EmergencyServiceViewHolder>
    implements View.OnClickListener {
    private Context mContext;
    private List<EmergencyServiceBean> mList;
    private LayoutInflater mInflater;

    public EmergencyServiceAdapter(Context context, List<EmergencyServiceBean> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public EmergencyServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmergencyServiceViewHolder(mInflater.inflate(R.layout.item_emergency_service, parent, false));
    }

    @Override
    public void onBindViewHolder(EmergencyServiceViewHolder holder, int position) {
        EmergencyServiceBean bean = mList.get(position);

        holder.mTvName.setText(bean.getUrgentServiceName());
        holder.mTvPhoneNum.setText(bean.getUrgentServicePhone());
        holder.mTvPhoneNum.setOnClickListener(this);
        // The tag carries the number to onClick; both views get it again on every bind, so a
        // recycled row dials its current service.
        holder.mTvPhoneNum.setTag(bean.getUrgentServicePhone());
        holder.mIvPhone.setOnClickListener(this);
        holder.mIvPhone.setTag(bean.getUrgentServicePhone());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    @Override
    public void onClick(View v) {
        // The cast relies on this listener being set only on views that onBindViewHolder tagged
        // with a String.
        callPhone((String) v.getTag());
    }

    /**
     * 拨打电话
     */
    private void callPhone(String phoneNum) {
        // The DIAL action opens the dialer with the number filled in and leaves placing the call
        // to the user, so no call permission is needed.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phoneNum));
        mContext.startActivity(intent);
    }

    @Override
    public void initData(List<EmergencyServiceBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void addData(List<EmergencyServiceBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    static class EmergencyServiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_commodity_name)
        TextView mTvName;
        @BindView(R.id.tv_phone_num)
        TextView mTvPhoneNum;
        @BindView(R.id.iv_phone)
        ImageView mIvPhone;

        EmergencyServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows charging orders in a RecyclerView and lets paid ones be ticked for an invoice.
 * onBindViewHolder fills each row from a ChargeRecordBean and uses the order status and payment
 * status to choose the status text, its colour and what a tap does. Orders in status 1 to 3 open
 * the charging screen, finished orders with payment status 0 open the order details through
 * onClick, and paid ones in invoice mode get a tickable icon. The tick state is kept both on the
 * bean and in orderNos, and each toggle hands that list to the OnInvoiceValueListener.
 * setShowSelectInvoice switches invoice mode and rebinds all rows.
 */
package com.pelrarel.www.adpter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrarel.www.Dict;
import com.pelrarel.www.R;
import com.pelrarel.www.activity.ChargingOrderDetailsActivity;
import com.pelrarel.www.activity.charging.ChargingActivity;
import com.pelrarel.www.bean.ChargeRecordBean;
import com.pelrarel.www.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChargingRecordAdapter extends BaseAdapter<ChargeRecordBean, ChargingRecordAdapter.ViewHolder>
        implements View.OnClickListener {

    /**
     * Used for image loading, colour lookups and starting activities.
     */
    private Context mContext;
    /**
     * Backing list, held by reference; initData empties and refills this same list object, so the
     * caller's list changes too.
     */
    private List<ChargeRecordBean> mList;
    private LayoutInflater mLayoutInflater;
    /**
     * Invoice mode; it stays off until setShowSelectInvoice(true) is called.
     */
    private boolean showSelectInvoice;
    /**
     * Receives orderNos after each tick toggle; only the three-argument constructor sets it.
     */
    private OnInvoiceValueListener mListener;
    /**
     * Order numbers of ticked rows, in tick order; the same list object is passed to the listener
     * each time.
     */
    private List<String> orderNos = new ArrayList<>();

    public ChargingRecordAdapter(Context context, List<ChargeRecordBean> list) {
        this.mContext = context;
        this.mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public ChargingRecordAdapter(Context context, List<ChargeRecordBean> list, OnInvoiceValueListener listener) {
        this.mContext = context;
        this.mList = list;
        mListener = listener;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_charge_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChargeRecordBean bean = mList.get(position);
        Utils.INSTANCE.loadImage(mContext, bean.getPictures(), holder.mIvAddress);

        holder.mTvAddress.setText(bean.getStationName());
        holder.mTvDate.setText(bean.getDate());
        // Empty or null times print as nothing: a start of 10:00 with no end gives "10:00-" after
        // the label.
        holder.mTvChargeTimeRange.setText(String.format("充电开始/结束时间：%s-%s",
                TextUtils.isEmpty(bean.getStartTime()) ? "" : bean.getStartTime(),
                TextUtils.isEmpty(bean.getEndTime()) ? "" : bean.getEndTime()));
        holder.mTvChargeTime.setText(String.format("充电时长：%s", bean.getDuration1()));
        holder.mTvChargeEnergy.setText(String.format("充电量：%s度", bean.getQuantity()));
        // Fees are rounded to two places with Locale.CHINA fixing the decimal point, so 12.5
        // becomes 12.50.
        holder.mTvChargeMoney.setText(String.format(Locale.CHINA, "电费：%.2f元", bean.getElecFee()));
        holder.mTvServiceMoney.setText(String.format(Locale.CHINA, "服务费：%.2f元", bean.getServiceFee()));
        holder.mTvDiscount.setText(String.format("优惠券：-%s", bean.getCoupon()));

        // Status 1 to 3 counts as in progress and 4 as finished; any other value skips this switch
        // and leaves the status text as it is.
        switch (bean.getOrderStatus()) {
            case 1:
            case 2:
            case 3:
                holder.mTvRecordType.setText(R.string.doing);
                holder.mTvRecordType.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                // The lambda captures this bean, so the listener has to be set again on each bind.
                holder.itemView.setOnClickListener(v -> {
                    // 跳转至充电中页面
                    ChargingActivity.actionStart(mContext, bean.getOrderNo());
                });
                break;
            case 4:
                // Finished orders show the text Dict gives for the payment status; only status 0
                // is coloured red and made clickable.
                holder.mTvRecordType.setText(Dict.INSTANCE.getPaymentStatus(bean.getPaymentStatus()));
                switch (bean.getPaymentStatus()){
                    case 0:
                        holder.mTvRecordType.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                        // The adapter's onClick reads the bean back from this tag to open the
                        // order details, so the tag must hold a ChargeRecordBean for its cast.
                        holder.itemView.setOnClickListener(this);
                        holder.itemView.setTag(bean);
                        break;
                    case 1:
                        // Paid, in invoice mode: the icon's tag is the adapter position read by
                        // onClick, and its image shows the bean's tick. The row itself stops
                        // responding to taps.
                        if (showSelectInvoice) {
                            holder.mIvSelectInvoice.setOnClickListener(this);
                            holder.mIvSelectInvoice.setTag(position);
                            holder.mIvSelectInvoice.setImageResource(bean.isSelectInvoice()
                                    ? R.drawable.invoice_selected : R.drawable.invoice_not_select);
                            holder.itemView.setOnClickListener(null);
                        }
                        break;
                    default:
                }
                break;
        }

        // The pay price is printed as given, with no rounding, unlike the two fee lines.
        holder.mTvTotalMoney.setText(String.format("¥ %s", bean.getPayPrice()));
        holder.mTvOrderNo.setText(String.format("订单编号：%s", bean.getOrderNo()));

        // The icon shows only for paid orders with isYnInvoice set and invoice status 0.
        if (showSelectInvoice) {
            if (bean.getPaymentStatus() == 1) {
                if (bean.isYnInvoice()) {
                    if (bean.getInvoiceStatus() == 0) {
                        holder.mIvSelectInvoice.setVisibility(View.VISIBLE);
                    } else {
                        holder.mIvSelectInvoice.setVisibility(View.GONE);
                    }
                } else {
                    holder.mIvSelectInvoice.setVisibility(View.GONE);
                }
            } else {
                holder.mIvSelectInvoice.setVisibility(View.GONE);
            }

        } else {
            holder.mIvSelectInvoice.setVisibility(View.GONE);

        }

    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // Clears the row listener and restores the default status colour, so a holder reused for
        // another order doesn't keep red text or an old tap action.
        super.onViewRecycled(holder);
        holder.itemView.setOnClickListener(null);
        holder.mTvRecordType.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_7edcff));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void initData(List<ChargeRecordBean> chargeRecordBeans) {
        // The new beans come unticked, so the ticks of the old ones go too.
        orderNos.clear();
        mList.clear();
        mList.addAll(chargeRecordBeans);
        notifyDataSetChanged();
    }

    @Override
    public void addData(List<ChargeRecordBean> chargeRecordBeans) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.text_view)
        TextView mTvDate;
        @BindView(R.id.iv_address)
        ImageView mIvAddress;
        @BindView(R.id.tv_charge_time_range)
        TextView mTvChargeTimeRange;
        @BindView(R.id.tv_charge_time)
        TextView mTvChargeTime;
        @BindView(R.id.tv_charge_energy)
        TextView mTvChargeEnergy;
        @BindView(R.id.tv_charge_money)
        TextView mTvChargeMoney;
        @BindView(R.id.tv_service_money)
        TextView mTvServiceMoney;
        @BindView(R.id.tv_discount)
        TextView mTvDiscount;
        @BindView(R.id.tv_record_type)
        TextView mTvRecordType;
        @BindView(R.id.tv_total_money)
        TextView mTvTotalMoney;
        @BindView(R.id.tv_order_no)
        TextView mTvOrderNo;
        @BindView(R.id.iv_select_invoice)
        ImageView mIvSelectInvoice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Rebinds every row, since both the icon's visibility and the row's tap handling depend on
     * this flag.
     */
    public void setShowSelectInvoice(boolean showSelectInvoice) {
        this.showSelectInvoice = showSelectInvoice;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // The icon and the row share this listener, and the view id tells them apart.
        if (R.id.iv_select_invoice == view.getId()) {
            // The tag is the adapter position stored when the icon was bound.
            int position = (int) view.getTag();
            ChargeRecordBean recordBean = mList.get(position);
            // The selection flag lives on the bean. The icon image is swapped here and set from
            // the flag in onBindViewHolder.
            recordBean.setSelectInvoice(!recordBean.isSelectInvoice());
            if (view instanceof ImageView) {
                if (recordBean.isSelectInvoice()) {
                    ((ImageView) view).setImageResource(R.drawable.invoice_selected);
                    // Ticking orders A then B gives [A, B]; unticking A then leaves [B].
                    orderNos.add(recordBean.getOrderNo());
                } else {
                    ((ImageView) view).setImageResource(R.drawable.invoice_not_select);
                    orderNos.remove(recordBean.getOrderNo());
                }
            }
            // Called on every toggle with the whole list, not just the change.
            mListener.setInvoiceValue(orderNos);
        } else {
            ChargeRecordBean tag = (ChargeRecordBean) view.getTag();
            // Row tap: the tag set in onBindViewHolder is a ChargeRecordBean.
            ChargingOrderDetailsActivity.actionStart(mContext, tag.getOrderNo());
        }
    }

    /**
     * Receives the current ticked order numbers after each toggle.
     */
    public interface OnInvoiceValueListener {
        void setInvoiceValue(List<String> orderNos);
    }

}

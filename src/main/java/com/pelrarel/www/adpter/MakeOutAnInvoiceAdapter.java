/*
 * Drives a RecyclerView list that alternates between charge-record rows and order rows for
 * invoicing. getItemViewType picks the row kind from the position, and onCreateViewHolder inflates
 * the matching layout into a holder whose widgets ButterKnife binds. onBindViewHolder only hooks
 * the row up to onClick, and a tap on any row starts RequestMakeOutAnInvoiceActivity through the
 * context given at construction.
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
import com.pelrarel.www.activity.RequestMakeOutAnInvoiceActivity;

import java.util.List;

public class MakeOutAnInvoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List mList;
    private LayoutInflater mInflater;
    public static final int TYPE_ORDER = 0;//我的订单类型
    public static final int TYPE_CHARGE = 1;//充电记录类型

    public MakeOutAnInvoiceAdapter(Context context, List list) {
        this.mContext = context;
        this.mList = list;
        // The inflater is created once from the same context and reused for every row.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so even positions reach this branch and odd ones
        // reach the order branch.
        if (viewType == TYPE_CHARGE) {
            return new ChargeRecordViewHolder(mInflater.inflate(R.layout.item_make_out_an_invoice_charge_record,
                    parent, false));
        } else {
            return new OrderViewHolder(mInflater.inflate(R.layout.item_make_out_an_invoice_my_order, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the listener is set, so the row widgets keep what their layout defines. The method
        // reference creates a new listener on each bind.
        holder.itemView.setOnClickListener(this::onClick);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 0 gives TYPE_CHARGE, position 1 gives TYPE_ORDER, and position 2 gives
        // TYPE_CHARGE again.
        if (position % 2 == 0) {
            return TYPE_CHARGE;
        } else {
            return TYPE_ORDER;
        }
    }

    @Override
    public void onClick(View v) {
        mContext.startActivity(new Intent(mContext, RequestMakeOutAnInvoiceActivity.class));
    }

    @Override
    public int getItemCount() {
        // The count is a constant ten rows, which the alternation in getItemViewType splits into
        // five of each type.
        return 10;
    }

    /**
     * Holder for item_make_out_an_invoice_charge_record. Its fields are filled by the generated
     * binding that ButterKnife.bind finds for this class.
     */
    static class ChargeRecordViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.tv_make_out_an_invoice)
        TextView mTvMakeOutAnInvoice;

        ChargeRecordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for item_make_out_an_invoice_my_order. tv_total_money and tv_make_out_an_invoice
     * share ids with the charge row, but they are looked up in this row's own view.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_commodity)
        ImageView mIvCommodity;
        @BindView(R.id.tv_commodity_name)
        TextView mTvName;
        @BindView(R.id.tv_commodity_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_order_type)
        TextView mTvOrderType;
        @BindView(R.id.tv_total_money)
        TextView mTvTotalMoney;
        @BindView(R.id.tv_order_no)
        TextView mTvOrderNo;
        @BindView(R.id.tv_make_out_an_invoice)
        TextView mTvMakeOutAnInvoice;

        OrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Fills one row layout for two kinds of list item, orders and invoices, and lets the user act on
 * orders. Order rows show a state label and, depending on the state, buttons that call the network
 * service to cancel, pay or confirm receipt. On success the bean and the row's views are updated
 * in place. With invoice selection switched on, completed orders without an invoice show a tick
 * icon. Taps on that icon keep the ticked order ids in orderNos and pass that list to the
 * listener. initData, addData and setShowSelectInvoice each redraw the whole list.
 */
package com.pelrarel.www.adpter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrarel.www.R;
import com.pelrarel.www.activity.BaseActivity;
import com.pelrarel.www.activity.PayOrderActivity;
import com.pelrarel.www.bean.Base;
import com.pelrarel.www.bean.BaseBean;
import com.pelrarel.www.bean.CommodityBean;
import com.pelrarel.www.bean.CommodityOrderWrapperBean;
import com.pelrarel.www.bean.InvoiceBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.pelrarel.www.utils.Utils;
import com.zhpan.idea.utils.RxUtil;
import com.zhpan.idea.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 订单列表,发票列表使用
 */
public class OrderAdapter extends BaseAdapter<Base, OrderAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Used for images, strings, colours and starting screens. The cancel and confirm buttons cast
     * it to BaseActivity, so they need it to be one.
     */
    Context mContext;
    /**
     * Holds CommodityOrderWrapperBean and InvoiceBean items. onBindViewHolder treats any item that
     * is not an order as an invoice.
     */
    private List<Base> mList;
    private LayoutInflater mInflater;
    /**
     * 是否显示选择发票
     */
    private boolean showSelectInvoice;

    /**
     * Receives the ticked order ids after each icon tap. Only the three-argument constructor sets
     * it.
     */
    private OnInvoiceValueListener mListener;

    /**
     * Order ids currently ticked for an invoice. The list is kept across setShowSelectInvoice,
     * and an id leaves it when its icon is unticked or when initData brings new, unticked orders.
     */
    private List<String> orderNos = new ArrayList<>();

    public OrderAdapter(Context context, List<Base> mList) {
        mContext = context;
        this.mList = mList;
        mInflater = LayoutInflater.from(context);
    }

    public OrderAdapter(Context context, List<Base> mList, OnInvoiceValueListener mListener) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mList = mList;
        this.mListener = mListener;
    }

    /**
     * Handles taps on the invoice tick icon, the only view this adapter registers itself on.
     */
    @Override
    public void onClick(View v) {
        // The tag set in onBindViewHolder gives the row. For example, a tag of 3 reads
        // mList.get(3).
        int position = (int) v.getTag();
        CommodityOrderWrapperBean orderBean = (CommodityOrderWrapperBean) mList.get(position);
        // The tick is stored on the first order detail's SKU, which is the same flag
        // onBindViewHolder reads to draw the icon.
        CommodityBean sku = orderBean.geteOrderDetailList().get(0).geteSku();
        sku.setSelectInvoice(!sku.isSelectInvoice());
        if (v instanceof ImageView) {
            if (sku.isSelectInvoice()) {
                ((ImageView) v).setImageResource(R.drawable.invoice_selected);
                // Ids are stored as text. remove matches by equals, so on untick the same order id
                // string that was added here is taken out.
                orderNos.add(String.valueOf(orderBean.getOrderId()));
            } else {
                ((ImageView) v).setImageResource(R.drawable.invoice_not_select);
                orderNos.remove(String.valueOf(orderBean.getOrderId()));
            }
        }
        // The listener is handed orderNos itself, so it also sees later changes.
        mListener.setInvoiceValue(orderNos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both item kinds use the same layout; viewType is not consulted.
        return new ViewHolder(mInflater.inflate(R.layout.item_commodity_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Base base = mList.get(position);
        if (base instanceof CommodityOrderWrapperBean) {
            CommodityOrderWrapperBean bean = (CommodityOrderWrapperBean) base;
            // Every order row is drawn from its first order detail, so the detail list must hold
            // at least one entry.
            CommodityBean commodityBean = bean.geteOrderDetailList().get(0).geteSku();
            Utils.INSTANCE.loadRoundRectangleImage(mContext, commodityBean.getFirstImage(),
                    holder.mIvCommodity);
            holder.mTvName.setText(commodityBean.getSkuName());
            holder.mTvDesc.setText(commodityBean.getSkuDesc());
            // price_format takes the SKU's integral and price as its two arguments and is
            // formatted with Chinese locale rules.
            holder.mTvTotalMoney.setText(String.format(Locale.CHINA,
                    mContext.getString(R.string.price_format),
                    commodityBean.getIntegral(), commodityBean.getSkuPrice()));
            holder.mTvOrderNo.setText(String.format(mContext.getString(R.string.order_no_format),
                    bean.geteOrderDetailList().get(0).getOrderId()));
            // A recycled row may still show buttons or a colour from another state. Both buttons
            // are therefore hidden and the label turned grey before the state decides what to
            // show.
            holder.mTvCancelOrder.setVisibility(View.GONE);
            holder.mTvConfirm.setVisibility(View.GONE);
            holder.mTvOrderType.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_999999));
            // States -1 to 4 each get their own label. Only state 0 (cancel and pay) and state 2
            // (confirm receipt) show action buttons, and only those two recolour the label.
            switch (bean.getOrderState()) {
                case -1:
                    holder.mTvOrderType.setText("已取消");
                    break;
                case 0:
                    holder.mTvOrderType.setText("待付款");
                    holder.mTvOrderType.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5667a));
                    holder.mTvCancelOrder.setVisibility(View.VISIBLE);
                    // Cancelling sends the first detail's order id to the service. The
                    // BaseActivity and a progress message are passed to RxUtil's scheduler helper.
                    holder.mTvCancelOrder.setOnClickListener(v -> RetrofitHelper.Companion.getInstance().getService()
                            .cancelCommodityOrder(bean.geteOrderDetailList().get(0).getOrderId())
                            .compose(RxUtil.rxSchedulerHelper((BaseActivity) mContext, "取消订单中..."))
                            .subscribe(new BaseObserver<Void>(mContext) {
                                @Override
                                protected void resultSuccess(Void data) {
                                    ToastUtils.show(R.string.cancel_order_success);
                                    // Success changes the views and the bean's order state, so a
                                    // later rebind shows the order cancelled too.
                                    bean.setOrderState(-1);
                                    holder.mTvCancelOrder.setVisibility(View.GONE);
                                    holder.mTvConfirm.setVisibility(View.GONE);
                                    holder.mTvOrderType.setText("订单已取消");
                                }

                                @Override
                                public void resultError(BaseBean<Void> data) {
                                    super.resultError(data);
                                    // On failure the row stays as it was. A failure toast follows
                                    // the base observer's own error handling.
                                    ToastUtils.show(R.string.cancel_order_failure);
                                }
                            }));
                    holder.mTvConfirm.setText(R.string.goto_pay);
                    holder.mTvConfirm.setVisibility(View.VISIBLE);
                    // Pay opens PayOrderActivity with the SKU price as text, the integral and the
                    // SKU's order id. The cancel and confirm buttons use the detail's order id
                    // instead.
                    holder.mTvConfirm.setOnClickListener(v ->
                                    PayOrderActivity.actionStart(mContext,
                                            String.valueOf(commodityBean.getSkuPrice()),
                                            commodityBean.getIntegral(),
                                            commodityBean.getOrderId(), 2)
                    );

                    break;
                case 1:
                    holder.mTvOrderType.setText("已付款");
                    break;
                case 2:
                    holder.mTvOrderType.setText("已发货");
                    holder.mTvOrderType.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                    holder.mTvConfirm.setText(R.string.confirm_receive);
                    holder.mTvConfirm.setVisibility(View.VISIBLE);
                    // Confirming receipt calls updateOrderStatus for the first detail's order.
                    holder.mTvConfirm.setOnClickListener(v -> RetrofitHelper.Companion.getInstance().getService()
                            .updateOrderStatus(bean.geteOrderDetailList().get(0).getOrderId())
                            .compose(RxUtil.rxSchedulerHelper((BaseActivity) mContext, "确认收货中..."))
                            .subscribe(new BaseObserver<Void>(mContext) {
                                @Override
                                protected void resultSuccess(Void data) {
                                    // Moving the bean to state 3 makes a later rebind show the
                                    // received label, not the button.
                                    bean.setOrderState(3);
                                    holder.mTvOrderType.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                                    holder.mTvOrderType.setText("已收货");
                                    holder.mTvConfirm.setVisibility(View.GONE);
                                }
                            }));
                    break;
                case 3:
                    holder.mTvOrderType.setText("已收货");
                    break;
                case 4:
                    holder.mTvOrderType.setText("完成");
                    break;
            }

            // The tick icon shows only when selection is on, the order is in state 4 and its
            // invoiceFlag is 0. For example, state 4 with flag 1 hides it.
            if (showSelectInvoice) {
                if (bean.getOrderState() == 4) {
                    if (bean.getInvoiceFlag() == 0) {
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

            // A hidden icon keeps any earlier listener and tag, but it cannot be tapped while
            // GONE. A shown one gets the tick of the SKU that onClick flips.
            if (holder.mIvSelectInvoice.getVisibility() == View.VISIBLE) {
                holder.mIvSelectInvoice.setOnClickListener(this);
                holder.mIvSelectInvoice.setTag(position);
                holder.mIvSelectInvoice.setImageResource(commodityBean.isSelectInvoice()
                        ? R.drawable.invoice_selected : R.drawable.invoice_not_select);
            }

        } else {
            // Every non-order item is cast to InvoiceBean, so the list may hold only these two
            // kinds.
            InvoiceBean invoiceBean = (InvoiceBean) base;
            Utils.INSTANCE.loadRoundRectangleImage(mContext, invoiceBean.getImage(),
                    holder.mIvCommodity);
            holder.mTvName.setText(invoiceBean.getName());
            holder.mTvDesc.setText(invoiceBean.getDesc());
            // The sum is shown with two decimals, so 12.5 becomes "￥ 12.50".
            holder.mTvTotalMoney.setText(String.format(Locale.CHINA, "￥ %.2f", invoiceBean.getSum()));
            holder.mTvOrderNo.setText(String.format(mContext.getString(R.string.sn_format),
                    invoiceBean.getSn()));
            holder.mTvOrderType.setText(invoiceBean.getFlagValue());
            holder.mTvConfirm.setVisibility(View.GONE);
            // The amount fills the %1$d slot, so an amount of 3 gives "共3件商品".
            holder.mTvOrderNum.setText(String.format(Locale.CHINA, "共%1$d件商品", invoiceBean.getAmount()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Reuses addData so one notifyDataSetChanged covers the reload. mList must be non-null and
     * mutable. The new orders come unticked, so the ticked order ids are cleared.
     */
    @Override
    public void initData(List<Base> datas) {
        orderNos.clear();
        mList.clear();
        addData(datas);
    }

    /**
     * Appends the items and redraws every row; datas must be non-null.
     */
    @Override
    public void addData(List<Base> datas) {
        mList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Redraws every row so that each order's icon visibility is worked out again. Ticked ids stay
     * in orderNos.
     */
    public void setShowSelectInvoice(boolean showSelectInvoice) {
        this.showSelectInvoice = showSelectInvoice;
        notifyDataSetChanged();
    }

    /**
     * Called from onClick with the current ticked order ids.
     */
    public interface OnInvoiceValueListener {
        void setInvoiceValue(List<String> orderNos);
    }

    /**
     * Holds the row's views. ButterKnife fills the annotated fields through
     * OrderAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_confirm)
        TextView mTvConfirm;
        @BindView(R.id.tv_cancel_order)
        TextView mTvCancelOrder;
        @BindView(R.id.iv_select_invoice)
        ImageView mIvSelectInvoice;
        @BindView(R.id.tv_order_num)
        TextView mTvOrderNum;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Connects the ten view fields of an OrderAdapter row holder to the views in its layout, and
 * clears them again on unbind. The constructor looks up each id in the given row view and casts it
 * to the field's type. Utils.findRequiredViewAsType fails with the quoted field name when a view
 * is missing or has another type. unbind may run only once for each binding.
 */
package com.pelrarel.www.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder. It is set to null on unbind, which marks the binding as
   * cleared.
   */
  private OrderAdapter.ViewHolder target;

  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'mIvCommodity'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_commodity_desc, "field 'mTvDesc'", TextView.class);
    target.mTvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'mTvOrderType'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mTvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'mTvCancelOrder'", TextView.class);
    target.mIvSelectInvoice = Utils.findRequiredViewAsType(source, R.id.iv_select_invoice, "field 'mIvSelectInvoice'", ImageView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the holder drop its references to the row's views.
    target.mIvCommodity = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvOrderType = null;
    target.mTvTotalMoney = null;
    target.mTvOrderNo = null;
    target.mTvConfirm = null;
    target.mTvCancelOrder = null;
    target.mIvSelectInvoice = null;
    target.mTvOrderNum = null;
  }
}

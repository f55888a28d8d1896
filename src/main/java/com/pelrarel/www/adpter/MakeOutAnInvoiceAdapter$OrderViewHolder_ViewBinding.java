/*
 * Binds the seven widgets of the order row into a MakeOutAnInvoiceAdapter.OrderViewHolder and
 * releases them, in the same generated ButterKnife pattern as the charge-record binding. The
 * source view must be the inflated order layout, since every lookup is required.
 */
package com.pelrarel.www.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class MakeOutAnInvoiceAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private MakeOutAnInvoiceAdapter.OrderViewHolder target;

  public MakeOutAnInvoiceAdapter$OrderViewHolder_ViewBinding(MakeOutAnInvoiceAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming mIvCommodity if iv_commodity is missing or is not an ImageView.
    // The same holds for each lookup below.
    target.mIvCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'mIvCommodity'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_commodity_desc, "field 'mTvDesc'", TextView.class);
    target.mTvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'mTvOrderType'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvMakeOutAnInvoice = Utils.findRequiredViewAsType(source, R.id.tv_make_out_an_invoice, "field 'mTvMakeOutAnInvoice'", TextView.class);
  }

  @Override
  public void unbind() {
    MakeOutAnInvoiceAdapter.OrderViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing, because the first one nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCommodity = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvOrderType = null;
    target.mTvTotalMoney = null;
    target.mTvOrderNo = null;
    target.mTvMakeOutAnInvoice = null;
  }
}

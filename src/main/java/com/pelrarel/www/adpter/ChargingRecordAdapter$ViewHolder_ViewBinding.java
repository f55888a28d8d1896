/*
 * Fills the thirteen view fields of a ChargingRecordAdapter.ViewHolder from a row view and clears
 * them again. ButterKnife.bind, called in the holder's constructor, finds this class by its name
 * and runs its constructor, which looks up each view by resource id and assigns it to the matching
 * field. Calling unbind later nulls the same fields, and it may run only once.
 */
package com.pelrarel.www.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class ChargingRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are set; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private ChargingRecordAdapter.ViewHolder target;

  public ChargingRecordAdapter$ViewHolder_ViewBinding(ChargingRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is of another type, and the quoted
    // field name goes into that message, so the row layout must hold every id below.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // The date field is bound to the id text_view, not a tv_ id like its neighbours.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTvDate'", TextView.class);
    target.mIvAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'mIvAddress'", ImageView.class);
    target.mTvChargeTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_charge_time_range, "field 'mTvChargeTimeRange'", TextView.class);
    target.mTvChargeTime = Utils.findRequiredViewAsType(source, R.id.tv_charge_time, "field 'mTvChargeTime'", TextView.class);
    target.mTvChargeEnergy = Utils.findRequiredViewAsType(source, R.id.tv_charge_energy, "field 'mTvChargeEnergy'", TextView.class);
    target.mTvChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_charge_money, "field 'mTvChargeMoney'", TextView.class);
    target.mTvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'mTvServiceMoney'", TextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    target.mTvRecordType = Utils.findRequiredViewAsType(source, R.id.tv_record_type, "field 'mTvRecordType'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mIvSelectInvoice = Utils.findRequiredViewAsType(source, R.id.iv_select_invoice, "field 'mIvSelectInvoice'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChargingRecordAdapter.ViewHolder target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mTvAddress = null;
    target.mTvDate = null;
    target.mIvAddress = null;
    target.mTvChargeTimeRange = null;
    target.mTvChargeTime = null;
    target.mTvChargeEnergy = null;
    target.mTvChargeMoney = null;
    target.mTvServiceMoney = null;
    target.mTvDiscount = null;
    target.mTvRecordType = null;
    target.mTvTotalMoney = null;
    target.mTvOrderNo = null;
    target.mIvSelectInvoice = null;
  }
}

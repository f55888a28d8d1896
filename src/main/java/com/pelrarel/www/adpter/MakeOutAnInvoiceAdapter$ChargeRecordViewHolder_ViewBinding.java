/*
 * Wires the charge-record row's widgets into a MakeOutAnInvoiceAdapter.ChargeRecordViewHolder and
 * later releases them, in ButterKnife's generated binding pattern. The constructor looks up each
 * view by its id in the inflated row and stores it on the holder. unbind clears the same fields so
 * the holder stops holding the row's views. The target field doubles as the bound flag, so each
 * binding can be released once.
 */
package com.pelrarel.www.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class MakeOutAnInvoiceAdapter$ChargeRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private MakeOutAnInvoiceAdapter.ChargeRecordViewHolder target;

  public MakeOutAnInvoiceAdapter$ChargeRecordViewHolder_ViewBinding(
      MakeOutAnInvoiceAdapter.ChargeRecordViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and that error names the quoted field, so a layout change fails here rather than later.
    // mTvDate comes from the generic text_view id.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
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
    target.mTvMakeOutAnInvoice = Utils.findRequiredViewAsType(source, R.id.tv_make_out_an_invoice, "field 'mTvMakeOutAnInvoice'", TextView.class);
  }

  @Override
  public void unbind() {
    MakeOutAnInvoiceAdapter.ChargeRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even though the holder object
    // itself lives on.
    this.target = null;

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
    target.mTvMakeOutAnInvoice = null;
  }
}

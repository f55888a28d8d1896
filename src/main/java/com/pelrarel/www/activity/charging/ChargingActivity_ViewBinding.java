/*
 * Assigns the ChargingActivity views from the layout: the dial, the charging readouts and the
 * status button. It also routes the button's clicks to onViewClicked, which takes no view
 * argument. The base binding runs first, in the super constructor call. unbind clears every field
 * and the click listener, then lets the base binding unbind, and may run only once.
 */
package com.pelrarel.www.activity.charging;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;
import com.pelrarel.www.activity.BaseActivity_ViewBinding;
import com.pelrarel.www.widget.DialProgress;

public class ChargingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChargingActivity target;

  private View viewBtnChargingStatus;

  public ChargingActivity_ViewBinding(ChargingActivity target) {
    // The decor view is the search root, so the layout must already be set when this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public ChargingActivity_ViewBinding(final ChargingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required and typed; a missing id or a view of another class makes the
    // constructor throw, naming the field in the message.
    target.mTvChargeEnergy = Utils.findRequiredViewAsType(source, R.id.tv_charge_energy, "field 'mTvChargeEnergy'", TextView.class);
    target.mTvChargeTime = Utils.findRequiredViewAsType(source, R.id.tv_charge_time, "field 'mTvChargeTime'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvChargeV = Utils.findRequiredViewAsType(source, R.id.tv_charge_v, "field 'mTvChargeV'", TextView.class);
    target.mTvChargeA = Utils.findRequiredViewAsType(source, R.id.tv_charge_a, "field 'mTvChargeA'", TextView.class);
    target.mTvChargeTemp = Utils.findRequiredViewAsType(source, R.id.tv_charge_temp, "field 'mTvChargeTemp'", TextView.class);
    target.mTvDemandVoltage = Utils.findRequiredViewAsType(source, R.id.tv_demand_voltage, "field 'mTvDemandVoltage'", TextView.class);
    target.mTvMaximumSingleVoltage = Utils.findRequiredViewAsType(source, R.id.tv_maximum_single_voltage, "field 'mTvMaximumSingleVoltage'", TextView.class);
    target.mTvRequiredCurrent = Utils.findRequiredViewAsType(source, R.id.tv_required_current, "field 'mTvRequiredCurrent'", TextView.class);
    target.mTvMaximumTemperatureOfBatterPack = Utils.findRequiredViewAsType(source, R.id.tv_maximum_temperature_of_battery_pack, "field 'mTvMaximumTemperatureOfBatterPack'", TextView.class);
    target.mDialProgress = Utils.findRequiredViewAsType(source, R.id.dial_progress_bar, "field 'mDialProgress'", DialProgress.class);
    // The status button is looked up once and serves both as the mBtnChargingStatus field and as
    // the click source kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_charging_status, "field 'mBtnChargingStatus' and method 'onViewClicked'");
    target.mBtnChargingStatus = Utils.castView(view, R.id.btn_charging_status, "field 'mBtnChargingStatus'", Button.class);
    viewBtnChargingStatus = view;
    // Rapid repeat taps are debounced before onViewClicked runs, which limits how many
    // confirmation dialogs can open. The view argument is ignored because the handler takes no
    // parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChargingActivity target = this.target;
    // Nulling target right after this check makes any later unbind call throw rather than clear
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChargeEnergy = null;
    target.mTvChargeTime = null;
    target.mTvMoney = null;
    target.mTvChargeV = null;
    target.mTvChargeA = null;
    target.mTvChargeTemp = null;
    target.mTvDemandVoltage = null;
    target.mTvMaximumSingleVoltage = null;
    target.mTvRequiredCurrent = null;
    target.mTvMaximumTemperatureOfBatterPack = null;
    target.mDialProgress = null;
    target.mBtnChargingStatus = null;

    // The stored button reference is needed here because the target's field was already nulled
    // above; removing the listener drops its hold on the activity.
    viewBtnChargingStatus.setOnClickListener(null);
    viewBtnChargingStatus = null;

    // The base binding unbinds last, after this class has released its own views.
    super.unbind();
  }
}

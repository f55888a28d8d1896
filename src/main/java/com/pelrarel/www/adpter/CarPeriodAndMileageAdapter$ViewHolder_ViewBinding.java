/*
 * Binds the range TextView of a period-or-mileage row holder and clears it on unbind, which throws
 * once the bindings are already cleared.
 */
package com.pelrarel.www.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class CarPeriodAndMileageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarPeriodAndMileageAdapter.ViewHolder target;

  public CarPeriodAndMileageAdapter$ViewHolder_ViewBinding(CarPeriodAndMileageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookup fails with an exception quoting the field name if the row layout has no TextView
    // under this id.
    target.mTvRange = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTvRange'", TextView.class);
  }

  @Override
  public void unbind() {
    CarPeriodAndMileageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRange = null;
  }
}

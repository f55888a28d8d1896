/*
 * Connects a SelectCarViewHolder to its car row layout. The constructor finds the logo image,
 * name, price and phone views in the given root by id and stores them in the holder's fields.
 * unbind nulls those fields again so the row views can be released.
 */
package com.pelrarel.www.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class SelectCarAdapter$SelectCarViewHolder_ViewBinding implements Unbinder {
  private SelectCarAdapter.SelectCarViewHolder target;

  @UiThread
  public SelectCarAdapter$SelectCarViewHolder_ViewBinding(SelectCarAdapter.SelectCarViewHolder target,
      View source) {
    this.target = target;

    target.mIvCarLogo = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'mIvCarLogo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCarRentalTelephone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvCarRentalTelephone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarAdapter.SelectCarViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCarLogo = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvCarRentalTelephone = null;
  }
}

/*
 * Connects a RentCarAdapter row holder's logo, name, address and phone fields to the views in its
 * row, and clears them on unbind. Each lookup fails with the quoted field name if the view is
 * missing or has another type.
 */
package com.pelrarel.www.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class RentCarAdapter$RentCarViewHolder_ViewBinding implements Unbinder {
  private RentCarAdapter.RentCarViewHolder target;

  public RentCarAdapter$RentCarViewHolder_ViewBinding(RentCarAdapter.RentCarViewHolder target,
      View source) {
    this.target = target;

    target.mIvCarLogo = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'mIvCarLogo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    RentCarAdapter.RentCarViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCarLogo = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvPhone = null;
  }
}

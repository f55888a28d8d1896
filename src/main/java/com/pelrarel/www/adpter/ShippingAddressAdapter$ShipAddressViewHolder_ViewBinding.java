/*
 * Connects a ShipAddressViewHolder to its address row. The constructor finds the name, phone
 * number, address and edit-icon views in the given root by id and assigns them to the holder.
 * unbind nulls the four fields again. A missing view or a view of the wrong type makes the lookup
 * throw, so the row layout must contain all four ids.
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

public class ShippingAddressAdapter$ShipAddressViewHolder_ViewBinding implements Unbinder {
  private ShippingAddressAdapter.ShipAddressViewHolder target;

  @UiThread
  public ShippingAddressAdapter$ShipAddressViewHolder_ViewBinding(ShippingAddressAdapter.ShipAddressViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvName'", TextView.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingAddressAdapter.ShipAddressViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already dropped the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPhoneNum = null;
    target.mTvAddress = null;
    target.mIvEdit = null;
  }
}

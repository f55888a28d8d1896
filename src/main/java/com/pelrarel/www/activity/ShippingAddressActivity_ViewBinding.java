/*
 * Hooks ShippingAddressActivity's add-address button to its no-argument onViewClicked, on top of
 * the list bindings that the BaseListActivity binding makes. unbind, allowed once, removes that
 * listener before unbinding the base.
 */
package com.pelrarel.www.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class ShippingAddressActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private ShippingAddressActivity target;

  private View view7f090066;

  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShippingAddressActivity_ViewBinding(final ShippingAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_new_address, "method 'onViewClicked'");
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShippingAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090066.setOnClickListener(null);
    view7f090066 = null;

    super.unbind();
  }
}

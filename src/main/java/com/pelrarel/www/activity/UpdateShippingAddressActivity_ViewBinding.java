/*
 * Binds UpdateShippingAddressActivity's three EditText fields onto the activity and sends
 * save-button taps to its onViewClicked(View). The button is kept only in this object so that
 * unbind can remove its listener. unbind may run once: it nulls the three fields and removes that
 * listener before the base binding is released.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class UpdateShippingAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpdateShippingAddressActivity target;

  private View view7f090087;

  public UpdateShippingAddressActivity_ViewBinding(UpdateShippingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateShippingAddressActivity_ViewBinding(final UpdateShippingAddressActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each field lookup throws if the id is missing or the view is not an EditText.
    target.mEtTakeDeliveryUsername = Utils.findRequiredViewAsType(source, R.id.et_take_delivery_username, "field 'mEtTakeDeliveryUsername'", EditText.class);
    target.mEtConsigneeTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.et_consignee_telephone_number, "field 'mEtConsigneeTelephoneNumber'", EditText.class);
    target.mEtShippingAddress = Utils.findRequiredViewAsType(source, R.id.et_shipping_address, "field 'mEtShippingAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save_address, "method 'onViewClicked'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateShippingAddressActivity target = this.target;
    // A repeated unbind throws here because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTakeDeliveryUsername = null;
    target.mEtConsigneeTelephoneNumber = null;
    target.mEtShippingAddress = null;

    view7f090087.setOnClickListener(null);
    view7f090087 = null;

    super.unbind();
  }
}

/*
 * ButterKnife binding that extends the base list binding. The superclass constructor binds the
 * list views first, then this one binds the request-invoice button and routes its clicks to
 * onViewClicked through a debouncing listener. unbind clears this class's field and click listener
 * before delegating to the superclass, which clears the inherited fields.
 */
package com.pelrarel.www.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class ChargingOrderFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private ChargingOrderFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131296361;

  public ChargingOrderFragment_ViewBinding(final ChargingOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_request_invoice, "field 'mBtnRequestInvoice' and method 'onViewClicked'");
    target.mBtnRequestInvoice = Utils.castView(view, R.id.btn_request_invoice, "field 'mBtnRequestInvoice'", Button.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChargingOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnRequestInvoice = null;

    view2131296361.setOnClickListener(null);
    view2131296361 = null;

    super.unbind();
  }
}

/*
 * Binds CommodityOrdersFragment's invoice button on top of the base list bindings: the superclass
 * constructor binds the inherited views first, then this one stores the button and routes its
 * clicks to onViewClicked. unbind clears this class's field and listener before handing off to the
 * superclass.
 */
package com.pelrarel.www.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class CommodityOrdersFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private CommodityOrdersFragment target;

  private View view2131296361;

  public CommodityOrdersFragment_ViewBinding(final CommodityOrdersFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_request_invoice, "field 'mBtnRequestInvoice' and method 'onViewClicked'");
    // castView checks that the view found above is a Button, so one lookup serves both the field
    // and the click handler.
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
    CommodityOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnRequestInvoice = null;

    view2131296361.setOnClickListener(null);
    view2131296361 = null;

    super.unbind();
  }
}

/*
 * Binds the telephone text view to mTvCustomerServiceTelephone and sends clicks on it and on the
 * phone icon to onViewClicked. unbind reverses both steps and may run only once.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class CustomerServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomerServiceActivity target;

  private View view2131296582;

  private View view2131296942;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This view serves as both a field and a click source. It is found once and then cast to
    // TextView, and if it is missing the message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_customer_service_telephone, "field 'mTvCustomerServiceTelephone' and method 'onViewClicked'");
    target.mTvCustomerServiceTelephone = Utils.castView(view, R.id.tv_customer_service_telephone, "field 'mTvCustomerServiceTelephone'", TextView.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the clicked view p0 is dropped and both views behave the
        // same.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service_telephone, "method 'onViewClicked'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // Throws on a second call, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCustomerServiceTelephone = null;

    // Detaching the listeners stops them from reaching the activity after the bindings are
    // cleared.
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;

    super.unbind();
  }
}

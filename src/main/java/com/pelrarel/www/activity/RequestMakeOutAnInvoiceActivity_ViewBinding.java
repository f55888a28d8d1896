/*
 * Connects RequestMakeOutAnInvoiceActivity to its layout. The constructor looks up each input view
 * by id, stores it in the activity's fields, and routes the submit button to onViewClicked. unbind
 * undoes all of this and may run only once per binding.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class RequestMakeOutAnInvoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RequestMakeOutAnInvoiceActivity target;

  private View btnCommitRequestView;

  public RequestMakeOutAnInvoiceActivity_ViewBinding(RequestMakeOutAnInvoiceActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RequestMakeOutAnInvoiceActivity_ViewBinding(final RequestMakeOutAnInvoiceActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted
    // description identifies the failing field in that error.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mEtInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'mEtInvoiceTitle'", EditText.class);
    target.mEtInvoiceDutyParagraph = Utils.findRequiredViewAsType(source, R.id.et_invoice_duty_paragraph, "field 'mEtInvoiceDutyParagraph'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    View view;
    // The button is kept in a field only so that unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_commit_request, "method 'onViewClicked'");
    btnCommitRequestView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not submit
    // the invoice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RequestMakeOutAnInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the teardown makes a second unbind call hit the exception
    // above.
    this.target = null;

    target.mTvType = null;
    target.mEtInvoiceTitle = null;
    target.mEtInvoiceDutyParagraph = null;
    target.mEtPhone = null;
    target.mEtEmail = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnCommitRequestView.setOnClickListener(null);
    btnCommitRequestView = null;

    super.unbind();
  }
}

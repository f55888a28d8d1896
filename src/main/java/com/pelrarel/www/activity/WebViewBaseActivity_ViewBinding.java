/*
 * Assigns the WebViewBaseActivity web view and progress bar fields from the layout, on top of the
 * base binding, and nulls them again in unbind.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class WebViewBaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewBaseActivity target;

  public WebViewBaseActivity_ViewBinding(WebViewBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewBaseActivity_ViewBinding(WebViewBaseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required; a missing id or the wrong type makes the lookup throw during
    // construction.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewBaseActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mPb = null;

    super.unbind();
  }
}

/*
 * Connects SettingsActivity's eight tappable views, seven rows and the log-out button, to its
 * onViewClicked(View) handler. The constructor finds each required view under the source root and
 * keeps it in a field of its own. It then attaches a debouncing listener that forwards the clicked
 * view, so the activity can switch on its id. No view is stored on the activity itself. unbind may
 * run once: it detaches all eight listeners, drops the references, and then lets the base binding
 * release its views.
 */
package com.pelrarel.www.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingsActivity target;

  private View view7f0900fa;

  private View view7f0900fb;

  private View view7f0900fc;

  private View view7f0900ff;

  private View view7f0900fd;

  private View view7f090101;

  private View view7f090100;

  private View view7f09006c;

  /**
   * Convenience form that binds against the window's decor view.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    // Every lookup uses findRequiredView, which throws with the quoted description when an id is
    // not in the layout. A missing row therefore fails at bind time rather than on click.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_profile, "method 'onViewClicked'");
    view7f0900fa = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // which keeps a fast double tap from being handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_and_security, "method 'onViewClicked'");
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_info, "method 'onViewClicked'");
    view7f0900ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_terms_of_service, "method 'onViewClicked'");
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "method 'onViewClicked'");
    view7f090100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_log_out, "method 'onViewClicked'");
    view7f09006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // target is captured in a local and the field is nulled first, so any second unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners, which capture target.
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f090100.setOnClickListener(null);
    view7f090100 = null;
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;

    // The superclass is unbound last, after this class's own references are gone.
    super.unbind();
  }
}

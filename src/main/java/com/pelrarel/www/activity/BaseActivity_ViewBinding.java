/*
 * The constructor fills BaseActivity's two title-bar fields from the given root view and hooks up
 * fl_back. unbind() nulls those fields, detaches the listener and may run only once.
 */
package com.pelrarel.www.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

/**
 * Binds the title bar that BaseActivity declares. Every view is optional, since not every layout
 * has a title bar; fl_back, when present, finishes the page.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View flBackView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // With no root given, the whole window's decor view is searched, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findOptionalViewAsType(source, R.id.view_status_bar, "field 'mViewStatusBar'", View.class);
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = source.findViewById(R.id.fl_back);
    if (view != null) {
      flBackView = view;
      // DebouncingOnClickListener drops clicks that follow too closely, so a double tap cannot
      // call finish twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTvTitle = null;

    if (flBackView != null) {
      flBackView.setOnClickListener(null);
      flBackView = null;
    }
  }
}

/*
 * Binds PlusMemberFragment's banner and two lists by id and routes taps on tv_open_plus to the
 * fragment's no-argument onViewClicked. unbind nulls the three fields and detaches the listener,
 * and it throws if called a second time.
 */
package com.pelrarel.www.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pelrarel.www.R;

public class PlusMemberFragment_ViewBinding implements Unbinder {
  private PlusMemberFragment target;

  private View openPlusView;

  public PlusMemberFragment_ViewBinding(final PlusMemberFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = Utils.castView(view, R.id.banner, "field 'mBanner'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.rv_ads, "field 'mRvAds'");
    target.mRvAds = Utils.castView(view, R.id.rv_ads, "field 'mRvAds'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = Utils.castView(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // tv_open_plus has no field on the fragment; it is stored here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_open_plus, "method 'onViewClicked'");
    openPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is discarded because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlusMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mRvAds = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    openPlusView.setOnClickListener(null);
    openPlusView = null;
  }
}

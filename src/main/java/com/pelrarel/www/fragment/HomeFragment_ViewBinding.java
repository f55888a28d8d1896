/*
 * Connects HomeFragment to its inflated layout. The constructor looks up five views into the
 * fragment's fields and attaches a click listener to thirteen more views, each forwarding to
 * onViewClicked, which tells them apart by view id. Those thirteen views are also kept in fields
 * so that unbind can detach their listeners later. The constructor needs the layout to exist
 * already, and unbind may run only once: it clears the fragment's fields and the stored views so
 * that neither keeps the other alive.
 */
package com.pelrarel.www.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrarel.www.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private HomeFragment target;

  /**
   * Holds the iv_customer_service view; each of the following view fields likewise keeps one
   * clicked view only so that unbind can remove its listener.
   */
  private View view2131296544;

  private View view2131296480;

  private View view2131296559;

  private View view2131296622;

  private View view2131296655;

  private View view2131296634;

  private View view2131296644;

  private View view2131296635;

  private View view2131296658;

  private View view2131296640;

  private View view2131296645;

  private View view2131296649;

  private View view2131296646;

  /**
   * source must be the fragment's root view. findRequiredView and findRequiredViewAsType fail when
   * an id is absent, and the quoted text names the field or method in the resulting error.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // mViewHaveMsg is a plain View, so no type check is needed; the other four are checked against
    // their declared classes.
    target.mViewHaveMsg = Utils.findRequiredView(source, R.id.view_have_msg, "field 'mViewHaveMsg'");
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mRvAds = Utils.findRequiredViewAsType(source, R.id.rv_ads, "field 'mRvAds'", RecyclerView.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", RecyclerView.class);
    // The local view variable is reused for each clickable view, so it must be saved into its own
    // field before the next lookup, or unbind could not reach it.
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "method 'onViewClicked'");
    view2131296544 = view;
    // DebouncingOnClickListener passes a click on to doClick while dropping rapid repeats, so one
    // quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onViewClicked'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_charge_map, "method 'onViewClicked'");
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_points_mall, "method 'onViewClicked'");
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discount_coupon, "method 'onViewClicked'");
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_favorite, "method 'onViewClicked'");
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_emergency_service, "method 'onViewClicked'");
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rent_a_car, "method 'onViewClicked'");
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_make_out_an_invoice, "method 'onViewClicked'");
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "method 'onViewClicked'");
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above; the id must also appear in onViewClicked's switch, or the tap reaches
    // the fragment and nothing happens.
    view = Utils.findRequiredView(source, R.id.ll_pack, "method 'onViewClicked'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_settings, "method 'onViewClicked'");
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails fast here instead of calling setOnClickListener on views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the old views be collected even while the fragment
    // object itself stays alive.
    target.mViewHaveMsg = null;
    target.mSmartRefreshLayout = null;
    target.mBanner = null;
    target.mRvAds = null;
    target.mRvNews = null;

    // Each listener reaches the fragment through target, so the listener is detached before the
    // stored view reference is dropped.
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
  }
}

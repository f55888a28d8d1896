/*
 * Wires ScanActivity to its layout: the constructor looks up five views into the activity's fields
 * and attaches a click listener to four more, all of which call the activity's one onViewClicked
 * handler, which must tell them apart by the clicked view's id. unbind reverses this and may run
 * only once. The base class binding runs first in the constructor and is cleared last in unbind.
 */
package com.pelrarel.www.activity.charging;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.pelrarel.www.R;
import com.pelrarel.www.activity.BaseActivity_ViewBinding;

public class ScanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScanActivity target;

  private View view7f09017c;

  private View view7f090188;

  private View view7f090054;

  private View view7f0901ff;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's view hierarchy.
   */
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an exception quoting the field name if the id is absent or
    // the view has another type.
    target.mZxingView = Utils.findRequiredViewAsType(source, R.id.zxing_view, "field 'mZxingView'", ZXingView.class);
    target.mTvFlashLight = Utils.findRequiredViewAsType(source, R.id.tv_flash_light, "field 'mTvFlashLight'", TextView.class);
    target.mEtNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'mEtNo'", EditText.class);
    target.mRlNo = Utils.findRequiredViewAsType(source, R.id.rl_no, "field 'mRlNo'", LinearLayout.class);
    target.mRlScanner = Utils.findRequiredViewAsType(source, R.id.rl_scanner, "field 'mRlScanner'", RelativeLayout.class);
    // The found view is kept in a field only so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_enter_no, "method 'onViewClicked'");
    view7f09017c = view;
    // The debouncing listener drops further clicks until the main thread has run its queued
    // re-enable, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_flash_light, "method 'onViewClicked'");
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view7f090054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scanner_qr_code, "method 'onViewClicked'");
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZxingView = null;
    target.mTvFlashLight = null;
    target.mEtNo = null;
    target.mRlNo = null;
    target.mRlScanner = null;

    // Each listener captures the activity, so it is detached before the view reference is dropped.
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;

    // The base class is cleared last, after this class has released its own views.
    super.unbind();
  }
}

/*
 * Binds HavePileActivity's two image fields and wires three clickable views to its onViewClicked,
 * on top of the bindings made by the BaseActivity binding it extends. The constructor finds each
 * view under the source view and keeps the clickable ones in fields. unbind later uses those
 * fields to detach the listeners, and only then lets the base class clear its own part.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class HavePileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HavePileActivity target;

  private View rlYesView;

  private View rlNoView;

  private View btnFinishView;

  /**
   * With no source given, the activity window's decor view is the root searched for every id.
   */
  public HavePileActivity_ViewBinding(HavePileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HavePileActivity_ViewBinding(final HavePileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mIvYes = Utils.findRequiredViewAsType(source, R.id.iv_yes, "field 'mIvYes'", ImageView.class);
    target.mIvNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'mIvNo'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_yes, "method 'onViewClicked'");
    rlYesView = view;
    // All three listeners pass the clicked view to the same handler. The debouncing listener drops
    // taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no, "method 'onViewClicked'");
    rlNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HavePileActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYes = null;
    target.mIvNo = null;

    rlYesView.setOnClickListener(null);
    rlYesView = null;
    rlNoView.setOnClickListener(null);
    rlNoView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;

    // The base bindings are cleared last, after this class has released its own views.
    super.unbind();
  }
}

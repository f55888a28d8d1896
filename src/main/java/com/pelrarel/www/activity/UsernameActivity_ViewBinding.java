/*
 * Connects the layout views of UsernameActivity to its fields and click handler, after the parent
 * binding has done its own binding. The delete icon and the next-step button both forward clicks
 * to onViewClicked. unbind undoes this in reverse and may run only once.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class UsernameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UsernameActivity target;

  private View viewIvUsernameDel;
  private View viewBtnNextStep;

  public UsernameActivity_ViewBinding(UsernameActivity target) {
    // Uses the activity window's decor view as the root to search, so this only works after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public UsernameActivity_ViewBinding(final UsernameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    // The delete icon is looked up once and used both as the bound field and as a click source, so
    // both share one required-view check.
    view = Utils.findRequiredView(source, R.id.iv_username_del, "field 'mIvUsernameDel' and method 'onViewClicked'");
    target.mIvUsernameDel = Utils.castView(view, R.id.iv_username_del, "field 'mIvUsernameDel'", ImageView.class);
    viewIvUsernameDel = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the view on, so
    // onViewClicked can tell the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onViewClicked'");
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UsernameActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUsername = null;
    target.mIvUsernameDel = null;

    viewIvUsernameDel.setOnClickListener(null);
    viewIvUsernameDel = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;

    super.unbind();
  }
}

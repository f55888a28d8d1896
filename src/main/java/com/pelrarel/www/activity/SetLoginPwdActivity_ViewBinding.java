/*
 * Wires SetLoginPwdActivity's password screen to its layout. The constructor looks up the three
 * password EditText fields and their three clear icons and stores them on the activity. Clicks on
 * each icon and on the save button go to the activity's single onViewClicked(View), which tells
 * them apart by view id. The four clickable views are also kept in this object's own fields so
 * unbind can detach their listeners. Binding happens once in the constructor; unbind may run once
 * afterwards and releases the activity's view fields and the listeners before the base binding
 * releases its own.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class SetLoginPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetLoginPwdActivity target;

  private View view7f090072;

  private View view7f09007b;

  private View view7f09009e;

  private View view7f09007d;

  /**
   * Uses the activity window's decor view as the lookup root, so the activity's content must
   * already be in place when this is constructed.
   */
  public SetLoginPwdActivity_ViewBinding(SetLoginPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * super binds the base class's views first. Each required lookup below throws if the id is
   * absent from source, and each cast fails if the view is not an EditText or ImageView.
   */
  public SetLoginPwdActivity_ViewBinding(final SetLoginPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", EditText.class);
    // This view is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_old_pwd_del, "field 'mIvOldPwdDel' and method 'onViewClicked'");
    target.mIvOldPwdDel = Utils.castView(view, R.id.iv_old_pwd_del, "field 'mIvOldPwdDel'", ImageView.class);
    view7f090072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_new_pwd_del, "field 'mIvNewPwdDel' and method 'onViewClicked'");
    target.mIvNewPwdDel = Utils.castView(view, R.id.iv_new_pwd_del, "field 'mIvNewPwdDel'", ImageView.class);
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_pwd_del, "field 'mIvConfirmPwdDel' and method 'onViewClicked'");
    target.mIvConfirmPwdDel = Utils.castView(view, R.id.iv_confirm_pwd_del, "field 'mIvConfirmPwdDel'", ImageView.class);
    view7f09009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button has no field on the activity, so it is only remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_save_pwd, "method 'onViewClicked'");
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetLoginPwdActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here rather than
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldPwd = null;
    target.mIvOldPwdDel = null;
    target.mEtNewPwd = null;
    target.mIvNewPwdDel = null;
    target.mEtConfirmPwd = null;
    target.mIvConfirmPwdDel = null;

    view7f090072.setOnClickListener(null);
    view7f090072 = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;

    super.unbind();
  }
}

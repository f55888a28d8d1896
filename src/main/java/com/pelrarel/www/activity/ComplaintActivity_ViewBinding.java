/*
 * Connects ComplaintActivity's annotated fields to views found by id and routes clicks on the
 * three image slots and the commit button to onViewClicked(View) through debouncing listeners. The
 * one-argument constructor binds against the window's decor view. unbind clears the fields,
 * detaches all four listeners, then lets the base class clear its own bindings, and may run only
 * once.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class ComplaintActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ComplaintActivity target;

  /**
   * Clicked views are kept here so unbind can remove their listeners; the commit button is held
   * only here, as the activity has no field for it.
   */
  private View viewIvComplaintOne;
  private View viewIvComplaintTwo;
  private View viewIvComplaintThree;
  private View viewBtnCommitFeedback;

  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    // The base binding binds its own fields on the same root first.
    super(target, source);

    this.target = target;

    View view;
    target.mEtComplaint = Utils.findRequiredViewAsType(source, R.id.et_complaint, "field 'mEtComplaint'", EditText.class);
    target.mTvComplaintNum = Utils.findRequiredViewAsType(source, R.id.tv_complaint_num, "field 'mTvComplaintNum'", TextView.class);
    // Found once and used both for the field and for the listener; the quoted text names both in
    // the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_complaint_one, "field 'mIvComplaintOne' and method 'onViewClicked'");
    target.mIvComplaintOne = Utils.castView(view, R.id.iv_complaint_one, "field 'mIvComplaintOne'", ImageView.class);
    viewIvComplaintOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_complaint_two, "field 'mIvComplaintTwo' and method 'onViewClicked'");
    target.mIvComplaintTwo = Utils.castView(view, R.id.iv_complaint_two, "field 'mIvComplaintTwo'", ImageView.class);
    viewIvComplaintTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_complaint_three, "field 'mIvComplaintThree' and method 'onViewClicked'");
    target.mIvComplaintThree = Utils.castView(view, R.id.iv_complaint_three, "field 'mIvComplaintThree'", ImageView.class);
    viewIvComplaintThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvImageNum = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'mTvImageNum'", TextView.class);
    // The commit button is bound only for its click, hence the description names just the method.
    view = Utils.findRequiredView(source, R.id.btn_commit_feedback, "method 'onViewClicked'");
    viewBtnCommitFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtComplaint = null;
    target.mTvComplaintNum = null;
    target.mIvComplaintOne = null;
    target.mIvComplaintTwo = null;
    target.mIvComplaintThree = null;
    target.mTvImageNum = null;

    // Detaching the listeners drops the views' references to the old activity.
    viewIvComplaintOne.setOnClickListener(null);
    viewIvComplaintOne = null;
    viewIvComplaintTwo.setOnClickListener(null);
    viewIvComplaintTwo = null;
    viewIvComplaintThree.setOnClickListener(null);
    viewIvComplaintThree = null;
    viewBtnCommitFeedback.setOnClickListener(null);
    viewBtnCommitFeedback = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}

/*
 * Connects CarInfoActivity's four view fields and its onViewClicked handler to the inflated
 * layout. The constructor looks up each required id, stores it in the activity, and sends clicks
 * on the four clickable views through debounced listeners to onViewClicked. unbind reverses this
 * once, clearing fields and listeners, and throws if it is called again.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class CarInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CarInfoActivity target;

  private View llCarPhotoView;
  private View llCarModelView;
  private View llCarPropertyView;
  private View btnFinishView;

  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    // Uses the window's decor view as the root for all the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CarInfoActivity_ViewBinding(final CarInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field name is used in the error raised when the id is absent or has a different
    // view type.
    target.mIvCarPhoto = Utils.findRequiredViewAsType(source, R.id.iv_car_photo, "field 'mIvCarPhoto'", ImageView.class);
    target.mEtCarLicense = Utils.findRequiredViewAsType(source, R.id.et_car_license, "field 'mEtCarLicense'", EditText.class);
    target.mTvCarBrandMode = Utils.findRequiredViewAsType(source, R.id.tv_car_brand_model, "field 'mTvCarBrandMode'", TextView.class);
    target.mTvCarPeriodAndMileage = Utils.findRequiredViewAsType(source, R.id.tv_car_period_and_mileage, "field 'mTvCarPeriodAndMileage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_car_photo, "method 'onViewClicked'");
    llCarPhotoView = view;
    // The debounced listener filters rapid repeat taps before forwarding, so a quick double tap on
    // a row does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_model, "method 'onViewClicked'");
    llCarModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_property, "method 'onViewClicked'");
    llCarPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarInfoActivity target = this.target;
    // A null target means unbind already ran; a second call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCarPhoto = null;
    target.mEtCarLicense = null;
    target.mTvCarBrandMode = null;
    target.mTvCarPeriodAndMileage = null;

    // Listeners are removed so the views stop holding the anonymous listeners that reference the
    // activity.
    llCarPhotoView.setOnClickListener(null);
    llCarPhotoView = null;
    llCarModelView.setOnClickListener(null);
    llCarModelView = null;
    llCarPropertyView.setOnClickListener(null);
    llCarPropertyView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;

    // The base bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}

/*
 * Wires a MimeFragment to the views of its inflated layout and later undoes that wiring. The
 * constructor looks up each view by id in source and casts it where the fragment's field has a
 * narrower type. It stores the view on the fragment, and for clickable ids it installs a listener
 * that forwards to the fragment's single onViewClicked(View) handler. Clickable views are also
 * kept in fields of this object so unbind can detach their listeners. The constructor must run
 * after the layout is inflated, and unbind runs at most once, leaving the fragment's view fields
 * null.
 */
package com.pelrarel.www.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

/**
 * Holds the binding's only reference to the fragment; unbind nulls it so that a second unbind can
 * be detected.
 */
public class MimeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as its "already cleared"
   * marker.
   */
  private MimeFragment target;

  /**
   * Each View field below keeps a view that was given a click listener, whether or not the
   * fragment also holds it, so unbind can remove that listener; these are written only in the
   * constructor and nulled only in unbind.
   */
  private View tvBalanceView;

  private View tvDiscountCouponView;

  private View tvIntegrationView;

  private View btnGotoLoginView;

  private View ivSettingsView;

  private View ivMsgView;

  private View llProfileView;

  private View flCarInfoView;

  private View llMyOrderView;

  private View llChargeRecordView;

  private View llMakeOutAnInvoiceView;

  private View llMyFavoriteView;

  private View llComplaintView;

  private View llCustomerServiceView;

  private View llEmergencyServiceView;

  private View llPackView;

  /**
   * Every lookup goes through findRequiredView, so a layout lacking any of these ids fails right
   * here with an IllegalStateException quoting the field or method text, instead of leaving a null
   * field to fail later.
   */
  public MimeFragment_ViewBinding(final MimeFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup, and each step overwrites it before use.
    View view;
    view = Utils.findRequiredView(source, R.id.view_have_msg, "field 'mViewHaveMsg'");
    // mViewHaveMsg is typed as a plain View, so it is stored without the castView type check the
    // other fields get.
    target.mViewHaveMsg = view;
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    // castView throws if the found view is not an ImageView, naming the field in the message, so a
    // change of widget type in the layout shows up at bind time.
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_members_logo, "field 'mIvMembersLogo'");
    target.mIvMembersLogo = Utils.castView(view, R.id.iv_members_logo, "field 'mIvMembersLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_plus_deadline, "field 'mLlPlusDeadline'");
    target.mLlPlusDeadline = Utils.castView(view, R.id.ll_plus_deadline, "field 'mLlPlusDeadline'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_plus_expiration_time, "field 'mTvExpirationTime'");
    target.mTvExpirationTime = Utils.castView(view, R.id.tv_plus_expiration_time, "field 'mTvExpirationTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = Utils.castView(view, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    // tv_balance is both a field and a click target, so its description names both; the discount
    // coupon, integration and login button views below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance' and method 'onViewClicked'");
    target.mTvBalance = Utils.castView(view, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    // Kept so unbind can clear this listener; the fragment's mTvBalance reference is nulled
    // separately.
    tvBalanceView = view;
    // DebouncingOnClickListener drops any click that arrives before its posted re-enable runs, and
    // that flag is shared by all such listeners, so a quick double tap on one or two of these
    // views fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same handler with the clicked view, so the
        // fragment tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discount_coupon, "field 'mTvDiscountCoupon' and method 'onViewClicked'");
    target.mTvDiscountCoupon = Utils.castView(view, R.id.tv_discount_coupon, "field 'mTvDiscountCoupon'", TextView.class);
    tvDiscountCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integration, "field 'mTvIntegration' and method 'onViewClicked'");
    target.mTvIntegration = Utils.castView(view, R.id.tv_integration, "field 'mTvIntegration'", TextView.class);
    tvIntegrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_car_info, "field 'mTvSetCarInfo'");
    target.mTvSetCarInfo = Utils.castView(view, R.id.tv_set_car_info, "field 'mTvSetCarInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_car_info, "field 'mLlCarInfo'");
    target.mLlCarInfo = Utils.castView(view, R.id.ll_car_info, "field 'mLlCarInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_car_photo, "field 'mIvCarPhoto'");
    target.mIvCarPhoto = Utils.castView(view, R.id.iv_car_photo, "field 'mIvCarPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_car_logo, "field 'mIvCarLogo'");
    target.mIvCarLogo = Utils.castView(view, R.id.iv_car_logo, "field 'mIvCarLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_brand_and_model, "field 'mTvCarName'");
    target.mTvCarName = Utils.castView(view, R.id.tv_car_brand_and_model, "field 'mTvCarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_license, "field 'mTvCarLicense'");
    target.mTvCarLicense = Utils.castView(view, R.id.tv_car_license, "field 'mTvCarLicense'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_period_and_mileage, "field 'mTvCarPeriodAndMileage'");
    target.mTvCarPeriodAndMileage = Utils.castView(view, R.id.tv_car_period_and_mileage, "field 'mTvCarPeriodAndMileage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_goto_login, "field 'mFlGotoLogin'");
    target.mFlGotoLogin = Utils.castView(view, R.id.fl_goto_login, "field 'mFlGotoLogin'", FrameLayout.class);
    // The login button is bound as a Button and its container fl_goto_login as a FrameLayout; only
    // the button gets a listener.
    view = Utils.findRequiredView(source, R.id.btn_goto_login, "field 'mBtnGotoLogin' and method 'onViewClicked'");
    target.mBtnGotoLogin = Utils.castView(view, R.id.btn_goto_login, "field 'mBtnGotoLogin'", Button.class);
    btnGotoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the ids are click targets only: the fragment holds no field for them, and the
    // description says just "method".
    view = Utils.findRequiredView(source, R.id.iv_settings, "method 'onViewClicked'");
    ivSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Method-only views are still stored here because their listeners must be removed in unbind
    // even though the fragment never sees the view.
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profile, "method 'onViewClicked'");
    llProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_car_info, "method 'onViewClicked'");
    flCarInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "method 'onViewClicked'");
    llMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_charge_record, "method 'onViewClicked'");
    llChargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_make_out_an_invoice, "method 'onViewClicked'");
    llMakeOutAnInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_favorite, "method 'onViewClicked'");
    llMyFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complaint, "method 'onViewClicked'");
    llComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onViewClicked'");
    llCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_emergency_service, "method 'onViewClicked'");
    llEmergencyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; a new clickable id needs a field, a block like this one and a matching clear
    // in unbind.
    view = Utils.findRequiredView(source, R.id.ll_pack, "method 'onViewClicked'");
    llPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Valid only once per binding; the fragment's views must not be used through its fields
   * afterwards.
   */
  @Override
  public void unbind() {
    // Copies the target to a local before nulling the field, so the rest of the method can still
    // reach the fragment.
    MimeFragment target = this.target;
    // A second call finds target null and throws rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls on the fragment every view field the constructor set, so the destroyed view tree is no
    // longer referenced from it.
    target.mViewHaveMsg = null;
    target.mIvAvatar = null;
    target.mIvMembersLogo = null;
    target.mLlPlusDeadline = null;
    target.mTvExpirationTime = null;
    target.mTvUsername = null;
    target.mTvBalance = null;
    target.mTvDiscountCoupon = null;
    target.mTvIntegration = null;
    target.mTvSetCarInfo = null;
    target.mLlCarInfo = null;
    target.mIvCarPhoto = null;
    target.mIvCarLogo = null;
    target.mTvCarName = null;
    target.mTvCarLicense = null;
    target.mTvCarPeriodAndMileage = null;
    target.mFlGotoLogin = null;
    target.mBtnGotoLogin = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captured the fragment; leaving one set would keep the fragment reachable from its view.
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    tvDiscountCouponView.setOnClickListener(null);
    tvDiscountCouponView = null;
    tvIntegrationView.setOnClickListener(null);
    tvIntegrationView = null;
    btnGotoLoginView.setOnClickListener(null);
    btnGotoLoginView = null;
    ivSettingsView.setOnClickListener(null);
    ivSettingsView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    llProfileView.setOnClickListener(null);
    llProfileView = null;
    flCarInfoView.setOnClickListener(null);
    flCarInfoView = null;
    llMyOrderView.setOnClickListener(null);
    llMyOrderView = null;
    llChargeRecordView.setOnClickListener(null);
    llChargeRecordView = null;
    llMakeOutAnInvoiceView.setOnClickListener(null);
    llMakeOutAnInvoiceView = null;
    llMyFavoriteView.setOnClickListener(null);
    llMyFavoriteView = null;
    llComplaintView.setOnClickListener(null);
    llComplaintView = null;
    llCustomerServiceView.setOnClickListener(null);
    llCustomerServiceView = null;
    llEmergencyServiceView.setOnClickListener(null);
    llEmergencyServiceView = null;
    llPackView.setOnClickListener(null);
    llPackView = null;
  }
}

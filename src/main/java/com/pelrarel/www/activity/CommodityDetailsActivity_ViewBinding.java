/*
 * Connects CommodityDetailsActivity's annotated fields to views found by id under a root view and
 * routes purchase-button clicks to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the activity window's decor view as that root. unbind clears the fields and
 * listener and may run only once; a second call throws.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pelrarel.www.R;

public class CommodityDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommodityDetailsActivity target;

  private View viewBtnPurchaseNow;

  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    // The base binding binds its own fields on the same root first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mBannerCommodity = Utils.findRequiredViewAsType(source, R.id.banner_commodity, "field 'mBannerCommodity'", BGABanner.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCommodityDesc = Utils.findRequiredViewAsType(source, R.id.tv_commodity_desc, "field 'mTvCommodityDesc'", TextView.class);
    target.mTvShipAddress = Utils.findRequiredViewAsType(source, R.id.tv_ship_address, "field 'mTvShipAddress'", TextView.class);
    target.mTvExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'mTvExpressPrice'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    target.mTvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'mTvYuan'", TextView.class);
    target.mTvIntegralSuffix = Utils.findRequiredViewAsType(source, R.id.tv_integral_suffix, "field 'mTvIntegralSuffix'", TextView.class);
    target.mIvCommodityDetails = Utils.findRequiredViewAsType(source, R.id.iv_commodity_details, "field 'mIvCommodityDetails'", ImageView.class);
    // The button is looked up once, cast for the field and kept in viewBtnPurchaseNow so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_purchase_now, "field 'mBtnPurchaseNow' and method 'onViewClicked'");
    target.mBtnPurchaseNow = Utils.castView(view, R.id.btn_purchase_now, "field 'mBtnPurchaseNow'", Button.class);
    viewBtnPurchaseNow = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks, so one burst of taps
    // starts one order screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommodityDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerCommodity = null;
    target.mTvIntegral = null;
    target.mTvPrice = null;
    target.mTvCommodityDesc = null;
    target.mTvShipAddress = null;
    target.mTvExpressPrice = null;
    target.mTvAdd = null;
    target.mTvYuan = null;
    target.mTvIntegralSuffix = null;
    target.mIvCommodityDetails = null;
    target.mBtnPurchaseNow = null;

    // Removing the listener drops the button's reference to the old activity.
    viewBtnPurchaseNow.setOnClickListener(null);
    viewBtnPurchaseNow = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}

/*
 * Connects ConfirmOrderActivity to its layout. The constructor looks up nine views by id, stores
 * them in the activity's fields, and routes clicks on the address row and the commit button to
 * onViewClicked. The two clickable views are kept in view2131296662 and view2131296342 so that
 * unbind can detach their listeners. unbind clears every reference it set and may run only once.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class ConfirmOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfirmOrderActivity target;

  private View view2131296662;

  private View view2131296342;

  /**
   * Uses the window's decor view as the root, so every bound id must be present somewhere in the
   * activity's content.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has a different type, and
    // the message names the field.
    target.mTvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvConsigneeName'", TextView.class);
    target.mTvConsigneeTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvConsigneeTelephoneNumber'", TextView.class);
    target.mTvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvShippingAddress'", TextView.class);
    target.mIvCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'mIvCommodity'", ImageView.class);
    target.mTvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvCommodityName'", TextView.class);
    target.mTvCommodityDesc = Utils.findRequiredViewAsType(source, R.id.tv_commodity_desc, "field 'mTvCommodityDesc'", TextView.class);
    target.mTvCommodityPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvCommodityPrice'", TextView.class);
    target.mTvCommodityNum = Utils.findRequiredViewAsType(source, R.id.tv_commodity_num, "field 'mTvCommodityNum'", TextView.class);
    target.mEtOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_order_remark, "field 'mEtOrderRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_take_delivery_of_goods_address, "method 'onViewClicked'");
    view2131296662 = view;
    // The debouncing listener swallows a repeated click that arrives before the first one has been
    // handled, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit_order, "method 'onViewClicked'");
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind finds target already null and fails fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConsigneeName = null;
    target.mTvConsigneeTelephoneNumber = null;
    target.mTvShippingAddress = null;
    target.mIvCommodity = null;
    target.mTvCommodityName = null;
    target.mTvCommodityDesc = null;
    target.mTvCommodityPrice = null;
    target.mTvCommodityNum = null;
    target.mEtOrderRemark = null;

    // Removing the listeners drops the activity reference that each anonymous listener holds
    // through the captured target.
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;

    super.unbind();
  }
}

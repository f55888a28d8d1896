/*
 * Fills the ten view fields of a ChargingStationAdapter.ChargePileViewHolder from a station row
 * view and clears them on unbind. ButterKnife.bind, called in the holder's constructor, finds this
 * class by its name. Its constructor assigns each field by resource id, and unbind nulls them,
 * after which a second unbind throws.
 */
package com.pelrarel.www.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrarel.www.R;
import com.pelrarel.www.widget.Star;

public class ChargingStationAdapter$ChargePileViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run.
   */
  private ChargingStationAdapter.ChargePileViewHolder target;

  public ChargingStationAdapter$ChargePileViewHolder_ViewBinding(
      ChargingStationAdapter.ChargePileViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type, so
    // item_charge_pile must contain all ten ids.
    target.mIvChargingStation = Utils.findRequiredViewAsType(source, R.id.iv_charge_station, "field 'mIvChargingStation'", ImageView.class);
    // The name field is bound to the id tv_commodity_name.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvName'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_charge_pile_address, "field 'mTvAddress'", TextView.class);
    target.mTvParkFeeDesc = Utils.findRequiredViewAsType(source, R.id.tv_park_fee_desc, "field 'mTvParkFeeDesc'", TextView.class);
    target.mTvCommunicationPile = Utils.findRequiredViewAsType(source, R.id.tv_communication_pile, "field 'mTvCommunicationPile'", TextView.class);
    target.mTvDcPile = Utils.findRequiredViewAsType(source, R.id.tv_dc_pile, "field 'mTvDcPile'", TextView.class);
    target.mIvNav = Utils.findRequiredViewAsType(source, R.id.iv_nav, "field 'mIvNav'", ImageView.class);
    // The lookup is typed to the app's Star widget, so the view with id star must be one.
    target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", Star.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargingStationAdapter.ChargePileViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvChargingStation = null;
    target.mTvName = null;
    target.mTvRate = null;
    target.mTvAddress = null;
    target.mTvParkFeeDesc = null;
    target.mTvCommunicationPile = null;
    target.mTvDcPile = null;
    target.mIvNav = null;
    target.mStar = null;
    target.mTvDistance = null;
  }
}

/*
 * Fills the four text fields of one account-details row holder from its item view, and unbind
 * nulls them again; unbind throws if the bindings were already cleared.
 */
package com.pelrarel.www.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class AccountDetailsAdapter$AccountDetailsViewHolder_ViewBinding implements Unbinder {
  private AccountDetailsAdapter.AccountDetailsViewHolder target;

  public AccountDetailsAdapter$AccountDetailsViewHolder_ViewBinding(
      AccountDetailsAdapter.AccountDetailsViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception quoting the field name if the id is missing from the row
    // layout or is not a TextView.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTvDate'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_commodity_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountDetailsAdapter.AccountDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.mTvType = null;
    target.mTvDate = null;
    target.mTvMoney = null;
    target.mTvNum = null;
  }
}

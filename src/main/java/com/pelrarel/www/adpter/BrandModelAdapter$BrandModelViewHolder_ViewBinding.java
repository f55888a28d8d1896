/*
 * Binds the single name TextView of a brand-or-model row holder and clears it again on unbind,
 * which throws if called a second time.
 */
package com.pelrarel.www.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class BrandModelAdapter$BrandModelViewHolder_ViewBinding implements Unbinder {
  private BrandModelAdapter.BrandModelViewHolder target;

  public BrandModelAdapter$BrandModelViewHolder_ViewBinding(
      BrandModelAdapter.BrandModelViewHolder target, View source) {
    this.target = target;

    // Fails with an exception quoting the field if the row layout lacks this id or it is not a
    // TextView.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandModelAdapter.BrandModelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}

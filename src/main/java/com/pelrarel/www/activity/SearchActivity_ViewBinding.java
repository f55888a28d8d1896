/*
 * Stores the search box and back icon in SearchActivity's fields. Lookup of shared list views and
 * their teardown is left to the parent binding.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class SearchActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Passes the decor view so the search covers the full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // Both lookups throw if the id is missing or has the wrong type, so a layout lacking either
    // view fails at bind time.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw. This class registers no listeners, so
    // only fields are cleared before the parent teardown.
    this.target = null;

    target.mEtSearch = null;
    target.mIvBack = null;

    super.unbind();
  }
}

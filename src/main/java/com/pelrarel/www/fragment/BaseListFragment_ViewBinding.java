/*
 * ButterKnife binding for BaseListFragment. The constructor finds the refresh layout and recycler
 * view as required views and the no-data label as optional, then assigns them into the fragment's
 * fields; unbind sets them back to null. unbind works once; a second call throws
 * IllegalStateException because target is already cleared.
 */
package com.pelrarel.www.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrarel.www.R;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // This is an optional lookup, so layouts without tv_no_data leave mTvNoData null, and
    // subclasses check for that.
    target.mTvNoData = Utils.findOptionalViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvNoData = null;
  }
}

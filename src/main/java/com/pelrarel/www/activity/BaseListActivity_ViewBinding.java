/*
 * Connects BaseListActivity's refresh layout and no-data text to views found under a root view,
 * using the window's decor view when none is given, and clears both fields again on unbind. The
 * parent binding handles the fields of BaseActivity.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrarel.www.R;

public class BaseListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BaseListActivity target;

    public BaseListActivity_ViewBinding(BaseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup fails with the quoted field name when the view is missing. The
        // optional lookup below leaves the field null instead.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mTvNoData = Utils.findOptionalViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseListActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mTvNoData = null;

        // The parent's bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}

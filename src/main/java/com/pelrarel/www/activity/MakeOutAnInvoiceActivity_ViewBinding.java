/*
 * Looks up the sliding tab layout and the view pager in the given root view and stores them in the
 * activity's fields. unbind clears them again.
 */
package com.pelrarel.www.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrarel.www.R;

public class MakeOutAnInvoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MakeOutAnInvoiceActivity target;

    public MakeOutAnInvoiceActivity_ViewBinding(MakeOutAnInvoiceActivity target) {
        // With no root given, the search runs over the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MakeOutAnInvoiceActivity_ViewBinding(MakeOutAnInvoiceActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MakeOutAnInvoiceActivity target = this.target;
        // A second unbind fails here because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingTabLayout = null;
        target.mViewPager = null;

        super.unbind();
    }
}

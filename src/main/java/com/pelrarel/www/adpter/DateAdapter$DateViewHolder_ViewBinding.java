package com.pelrarel.www.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

/**
 * Fills and clears the single date text field of a DateAdapter.DateViewHolder: the constructor
 * finds text_view in source and assigns it, and unbind nulls it after dropping the holder,
 * throwing if run twice.
 */
public class DateAdapter$DateViewHolder_ViewBinding implements Unbinder {
    private DateAdapter.DateViewHolder target;

    public DateAdapter$DateViewHolder_ViewBinding(DateAdapter.DateViewHolder target, View source) {
        this.target = target;

        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTvDate'", TextView.class);
    }

    @Override
    public void unbind() {
        DateAdapter.DateViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDate = null;
    }
}

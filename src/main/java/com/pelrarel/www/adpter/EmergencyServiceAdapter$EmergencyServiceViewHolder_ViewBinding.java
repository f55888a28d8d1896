/*
 * Fills and clears the name, phone number and phone icon fields of an
 * EmergencyServiceAdapter.EmergencyServiceViewHolder. The constructor finds each view by id in
 * source and assigns it to the holder. unbind drops the holder reference, then nulls the three
 * fields, and throws if the binding was already cleared.
 */
package com.pelrarel.www.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class EmergencyServiceAdapter$EmergencyServiceViewHolder_ViewBinding implements Unbinder {
    private EmergencyServiceAdapter.EmergencyServiceViewHolder target;

    public EmergencyServiceAdapter$EmergencyServiceViewHolder_ViewBinding(EmergencyServiceAdapter.EmergencyServiceViewHolder target, View source) {
        this.target = target;

        // A missing id or a wrong view type ends the lookup with an error naming the field.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvName'", TextView.class);
        target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
        target.mIvPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    }

    @Override
    public void unbind() {
        EmergencyServiceAdapter.EmergencyServiceViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvPhoneNum = null;
        target.mIvPhone = null;
    }
}

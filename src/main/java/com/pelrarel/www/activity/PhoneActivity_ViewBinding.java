/*
 * Binds PhoneActivity's text field and clear icon from a root view and routes clicks on the clear
 * icon and the next button to onViewClicked. Both clickable views are kept so that unbind can
 * remove their listeners and null the fields.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class PhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PhoneActivity target;

    private View view2131296569;
    private View view2131296352;

    public PhoneActivity_ViewBinding(PhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
        // The clear icon is looked up once and serves both as the ImageView field and as a click
        // target.
        view = Utils.findRequiredView(source, R.id.iv_phone_del, "field 'mIvPhoneDel' and method 'onViewClicked'");
        target.mIvPhoneDel = Utils.castView(view, R.id.iv_phone_del, "field 'mIvPhoneDel'", ImageView.class);
        view2131296569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onViewClicked'");
        view2131296352 = view;
        // The next button is bound only as a click target, with no field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneActivity target = this.target;
        // unbind is one-shot: target is nulled here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPhoneNum = null;
        target.mIvPhoneDel = null;

        view2131296569.setOnClickListener(null);
        view2131296569 = null;
        view2131296352.setOnClickListener(null);
        view2131296352 = null;

        super.unbind();
    }
}

/*
 * Binds mTvBirth and sends clicks on the birth row and the finish button to onViewClicked. It
 * keeps both clickable views so that unbind can detach their listeners.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class BirthActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BirthActivity target;

    private View llBirth;
    private View btnFinish;
    
    public BirthActivity_ViewBinding(BirthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BirthActivity_ViewBinding(BirthActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'mTvBirth'", TextView.class);

        // The lookup fails when the view is missing, and its message names the handler method.
        View viewLlBirth = Utils.findRequiredView(source, R.id.ll_birth, "method 'onViewClicked'");
        llBirth = viewLlBirth;
        // A DebouncingOnClickListener ignores a click that comes right after another one, so a
        // double tap does not open the popup twice.
        viewLlBirth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View viewBtnFinish = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
        btnFinish = viewBtnFinish;
        // The finish button uses the same handler; onViewClicked tells the two apart by view id.
        viewBtnFinish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BirthActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBirth = null;

        // The listeners are removed because they hold the activity, and the views then no longer
        // keep it reachable.
        llBirth.setOnClickListener(null);
        llBirth = null;
        btnFinish.setOnClickListener(null);
        btnFinish = null;

        super.unbind();
    }
}

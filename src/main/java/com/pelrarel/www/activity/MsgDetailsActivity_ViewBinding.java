/*
 * Finds the message title, date and content text views in the root view and assigns them to the
 * details activity. unbind clears them.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class MsgDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MsgDetailsActivity target;

    public MsgDetailsActivity_ViewBinding(MsgDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MsgDetailsActivity_ViewBinding(MsgDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'mTvMsgTitle'", TextView.class);
        // The date field is bound to the view whose id is text_view.
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTvDate'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        MsgDetailsActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMsgTitle = null;
        target.mTvDate = null;
        target.mTvContent = null;

        super.unbind();
    }
}

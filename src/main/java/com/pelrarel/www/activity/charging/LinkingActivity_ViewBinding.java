/*
 * Connects LinkingActivity's view fields and click handler to the views of its layout, and undoes
 * that connection in unbind. The constructor looks up each id under the given root view and stores
 * it in the matching field of the target. It also routes clicks on the link-status button and the
 * refresh area to target.onViewClicked. unbind clears those fields and listeners, so neither the
 * views nor the activity stay referenced from here.
 */
package com.pelrarel.www.activity.charging;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;
import com.pelrarel.www.activity.BaseActivity_ViewBinding;

/**
 * 描述:充电桩连接状态页面视图绑定
 *
 */
public class LinkingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind; a null value marks a binding that has already
     * been undone.
     */
    private LinkingActivity target;

    /**
     * Kept only so that unbind can detach the click listeners.
     */
    private View btnLinkStatusView;
    private View flRefreshView;

    public LinkingActivity_ViewBinding(LinkingActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public LinkingActivity_ViewBinding(LinkingActivity target, View view) {
        super(target, view);
        this.target = target;

        // Each lookup throws an exception naming the quoted field when the id is missing or the
        // view has another type, so a layout change fails at binding time rather than on first
        // use.
        target.mTvLinkStatus = Utils.findRequiredViewAsType(view, R.id.tv_link_status, "field 'mTvLinkStatus'", TextView.class);
        target.mTvChargePilePosition = Utils.findRequiredViewAsType(view, R.id.tv_charge_pile_position, "field 'mTvChargePilePosition'", TextView.class);
        target.mTvChargePileNo = Utils.findRequiredViewAsType(view, R.id.tv_charge_pile_no, "field 'mTvChargePileNo'", TextView.class);
        target.mTvChargePileType = Utils.findRequiredViewAsType(view, R.id.tv_charge_pile_type, "field 'mTvChargePileType'", TextView.class);
        // Looked up as a plain View first, because this view also gets the click listener;
        // castView then checks that it is a Button.
        btnLinkStatusView = Utils.findRequiredView(view, R.id.btn_link_status, "field 'mBtnLinkStatus' and method 'onViewClicked'");
        target.mBtnLinkStatus = Utils.castView(btnLinkStatusView, R.id.btn_link_status, "field 'mBtnLinkStatus'", Button.class);
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, which limits double taps on the open command.
        btnLinkStatusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvConnectSuccessful = Utils.findRequiredViewAsType(view, R.id.tv_connect_successful, "field 'mTvConnectSuccessful'", TextView.class);
        flRefreshView = Utils.findRequiredView(view, R.id.fl_refresh, "field 'mFlRefresh' and method 'onViewClicked'");
        target.mFlRefresh = Utils.castView(flRefreshView, R.id.fl_refresh, "field 'mFlRefresh'", FrameLayout.class);
        flRefreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTestProgress = Utils.findRequiredViewAsType(view, R.id.tv_test_progress, "field 'mTvTestProgress'", TextView.class);
        target.mLlTesting = Utils.findRequiredViewAsType(view, R.id.ll_testing, "field 'mLlTesting'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LinkingActivity target = this.target;
        // Calling unbind a second time throws instead of clearing the fields again.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvLinkStatus = null;
        target.mTvChargePilePosition = null;
        target.mTvChargePileNo = null;
        target.mTvChargePileType = null;
        target.mBtnLinkStatus = null;
        target.mTvConnectSuccessful = null;
        target.mFlRefresh = null;
        target.mTvTestProgress = null;
        target.mLlTesting = null;

        // Removing the listeners stops later clicks from reaching an activity whose fields are
        // already null.
        btnLinkStatusView.setOnClickListener(null);
        btnLinkStatusView = null;
        flRefreshView.setOnClickListener(null);
        flRefreshView = null;

        // The base binding clears its own fields after this class has cleared its own.
        super.unbind();
    }
}

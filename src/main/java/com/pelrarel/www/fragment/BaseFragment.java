/*
 * Base fragment that inflates the layout a subclass names and binds its views with ButterKnife. It
 * then sizes an optional status-bar placeholder and calls initViews, initData and setListener in
 * that fixed order. Subclasses supply only getLayoutId and override the hooks they need. The
 * binding is released in onDestroyView.
 */
package com.pelrarel.www.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelrarel.www.R;
import com.pelrarel.www.utils.StatusBarUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment {

    protected Context mContext;
    protected TextView mTvTitle;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before the hooks below, since subclasses read their @BindView fields
        // inside them.
        unbinder = ButterKnife.bind(this, view);

        mContext = getActivity();
        setTitleBar(view);
        initViews(view);
        initData();
        setListener();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setTitleBar(View view) {
        View statusBar = view.findViewById(R.id.view_status_bar);
        // Layouts without view_status_bar return here, which also leaves mTvTitle null.
        if (statusBar == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        // Gives the placeholder view the real status-bar height so the content below starts under
        // the system bar.
        layoutParams.height = StatusBarUtils.INSTANCE.getStatusBarHeight(getActivity());
        statusBar.setLayoutParams(layoutParams);

        mTvTitle = view.findViewById(R.id.tv_title);
    }

    protected abstract int getLayoutId();

    protected void initViews(View view) {}

    protected void initData() {}

    protected void setListener() {}
}

/*
 * Routes each successful list response to subclass hooks according to an action code, replacing
 * the list on initial load or refresh and appending on load-more, and closes the matching
 * SmartRefreshLayout indicator. The success flag written in resultSuccess is read by onFinish,
 * which closes a still-open indicator as failed.
 */
package com.pelrarel.www.net.observer;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseListFragmentObserver<T> extends BaseObserver<T> {

    private SmartRefreshLayout mSmartRefreshLayout;
    private int action;
    /**
     * Starts false and is only ever set to true, so one instance covers one request.
     */
    private boolean success;

    public BaseListFragmentObserver(Context context, int action, SmartRefreshLayout smartRefreshLayout) {
        super(context);
        this.mSmartRefreshLayout = smartRefreshLayout;
        this.action = action;
    }

    // action: 0 = initial load, 1 = pull-to-refresh, 2 = load more
    @Override
    protected void resultSuccess(T result) {
        success = true;
        switch (action) {
            case 0:
                initAdapterData(result);
                break;

            case 1:
                mSmartRefreshLayout.finishRefresh(true);
                initAdapterData(result);
                break;

            case 2:
                mSmartRefreshLayout.finishLoadMore(true);
                // Load-more appends rather than replacing, so earlier pages stay in the adapter.
                addAdapterData(result);
                break;
            // Unknown action values replace the data like an initial load and leave the layout
            // untouched.
            default:
                initAdapterData(result);
                break;
        }

    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Ends a failed pull-to-refresh or load-more indicator with a failed flag; resultSuccess
        // has ended a good one. Action 0 and unknown values leave the layout untouched.
        if (success) {
            return;
        }
        switch (action) {
            case 1:
                mSmartRefreshLayout.finishRefresh(false);
                break;
            case 2:
                mSmartRefreshLayout.finishLoadMore(false);
                break;
            default:
                break;
        }
    }

    protected abstract void initAdapterData(T result);

    protected abstract void addAdapterData(T result);
}

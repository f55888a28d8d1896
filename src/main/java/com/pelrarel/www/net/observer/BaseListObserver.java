/*
 * Forwards errors, after the base handling, to the hosting BaseListActivity through dealError.
 */
package com.pelrarel.www.net.observer;

import android.content.Context;

import com.pelrarel.www.activity.BaseListActivity;

public abstract class BaseListObserver<T> extends BaseObserver<T> {

    private BaseListActivity mBaseListActivity;

    public BaseListObserver(Context context, int action) {
        super(context);
        // The cast requires the context to be a BaseListActivity; any other context throws
        // ClassCastException at construction.
        mBaseListActivity = (BaseListActivity)context;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        mBaseListActivity.dealError();
    }
}

// Stand-in for com.zhpan.idea's RxUtil (library not served): transformers that subscribe on the io
// scheduler and deliver on the main thread; the forms with a host also show a loading dialog from
// subscription until the stream ends or is disposed.
package com.zhpan.idea.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    private static final String LOADING = "加载中...";

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** showLoading true: the dialog says "加载中...". */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper(Activity activity, boolean showLoading) {
        return showLoading ? rxSchedulerHelper(activity, LOADING) : rxSchedulerHelper();
    }

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper(Fragment fragment, boolean showLoading) {
        return rxSchedulerHelper(fragment.getActivity(), showLoading);
    }

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper(Activity activity, @StringRes int loadingText) {
        return rxSchedulerHelper(activity, activity.getString(loadingText));
    }

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper(Activity activity, String loadingText) {
        return upstream -> {
            ProgressDialog[] dialog = new ProgressDialog[1];
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> dialog[0] = ProgressDialog.show(activity, null, loadingText))
                    .doFinally(() -> dialog[0].dismiss());
        };
    }
}

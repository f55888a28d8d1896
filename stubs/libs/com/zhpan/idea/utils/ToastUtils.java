// Stand-in for com.zhpan.idea's ToastUtils (library not served): short toasts from anywhere. The
// callers pass no Context, so it uses the running application's.
package com.zhpan.idea.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class ToastUtils {

    /** A null message (BaseObserver passes the server's, which may be missing) shows nothing. */
    public static void show(String msg) {
        if (msg != null) {
            Toast.makeText(appContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(@StringRes int resId) {
        show(resId, Toast.LENGTH_SHORT);
    }

    /** duration: Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public static void show(@StringRes int resId, int duration) {
        Toast.makeText(appContext(), resId, duration).show();
    }

    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

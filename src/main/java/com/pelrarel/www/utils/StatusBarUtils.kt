package com.pelrarel.www.utils

import android.app.Activity
import android.content.Context
import android.view.WindowManager

object StatusBarUtils {
    /**
     * Height of the system status bar in pixels, 0 if the system gives none. Screens size their
     * view_status_bar spacer with it.
     */
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    /**
     * Lets the content draw under the status bar; the view_status_bar spacer keeps it clear.
     */
    fun setTranslucentStatus(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
}

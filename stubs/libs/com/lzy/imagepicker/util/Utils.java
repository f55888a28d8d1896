// Stand-in for lzy's imagepicker Utils (library not served): only dp2px is used.
package com.lzy.imagepicker.util;

import android.content.Context;
import android.util.TypedValue;

public class Utils {
    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}

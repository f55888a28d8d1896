/*
 * A ViewPager that ignores swipe gestures.
 */
package com.pelrarel.www.widget

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * <p>简介:无滚动viewpager</p>
 * <p>作用:拦截滑动事件</p>
 */
class NoScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /**
     * Never intercepting leaves touches to child views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false
    /**
     * Consumes every touch without calling super, so no drag starts.
     */
    override fun onTouchEvent(ev: MotionEvent) = true
}

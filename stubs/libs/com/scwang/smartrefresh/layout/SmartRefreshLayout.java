// Stand-in for SmartRefreshLayout 1.1 (library not served): wraps one content view (placed in XML).
// Pulling down at the top of the content starts a refresh, pulling up at its end loads more;
// autoRefresh()/autoLoadMore() start them from code. A one-line status shows while either runs
// until the caller finishes it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mEnableLoadMore = true;
    private boolean mLoadMoreWhenContentNotFull = true;
    private boolean mNoMoreData;
    private final TextView mStatus;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStatus = new TextView(context);
        mStatus.setBackgroundColor(Color.WHITE);
        mStatus.setPadding(24, 12, 24, 12);
        mStatus.setVisibility(GONE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mLoadMoreWhenContentNotFull = enabled;
    }

    /** true: the last page is in, so load-more stays off until a refresh starts the list over. */
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    /** Starts a refresh as a pull-down would; false if one is running or nobody listens. */
    public boolean autoRefresh() {
        if (mRefreshing || mLoading || mRefreshListener == null) {
            return false;
        }
        mRefreshing = true;
        mNoMoreData = false;
        showStatus("正在刷新...", Gravity.TOP);
        mRefreshListener.onRefresh(this);
        return true;
    }

    /** Starts loading more as a pull-up would; false if off, no more data, busy or nobody listens. */
    public boolean autoLoadMore() {
        if (mRefreshing || mLoading || !mEnableLoadMore || mNoMoreData || mLoadMoreListener == null) {
            return false;
        }
        mLoading = true;
        showStatus("正在加载...", Gravity.BOTTOM);
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    /** Ends a running refresh; does nothing when none runs. */
    public void finishRefresh(boolean success) {
        if (mRefreshing) {
            mRefreshing = false;
            showStatus(null, 0);
        }
    }

    public void finishLoadMore() {
        finishLoadMore(true);
    }

    /** Ends a running load-more; does nothing when none runs. */
    public void finishLoadMore(boolean success) {
        if (mLoading) {
            mLoading = false;
            showStatus(null, 0);
        }
    }

    private void showStatus(String text, int gravity) {
        if (mStatus.getParent() == null) {
            // added after the content, so it draws on top of it
            addView(mStatus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        mStatus.setText(text);
        ((LayoutParams) mStatus.getLayoutParams()).gravity = gravity | Gravity.CENTER_HORIZONTAL;
        mStatus.setVisibility(text == null ? GONE : VISIBLE);
        mStatus.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pull(event.getY() - mDownY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(event.getY() - mDownY);
            if (pull > 0) {
                autoRefresh();
            } else if (pull < 0) {
                autoLoadMore();
            }
        }
        return true;
    }

    /** 1 for a pull down at the top, -1 for a pull up at the end of the content, else 0. */
    private int pull(float dy) {
        View content = getChildAt(0);
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        boolean atTop = !content.canScrollVertically(-1);
        if (dy > slop && atTop) {
            return 1;
        }
        if (dy < -slop && !content.canScrollVertically(1) && (mLoadMoreWhenContentNotFull || !atTop)) {
            return -1;
        }
        return 0;
    }
}

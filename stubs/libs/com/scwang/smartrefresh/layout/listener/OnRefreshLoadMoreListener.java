// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (library not served): both callbacks
// in one listener.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}

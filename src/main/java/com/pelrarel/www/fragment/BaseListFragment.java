/*
 * Base for paged list screens, in which a SmartRefreshLayout drives a RecyclerView whose adapter
 * the subclass provides. initData installs the adapter and makes the first query. Pull-to-refresh
 * resets pageNo to 0, load-more increments it, and each path records its kind in action before
 * calling queryList. pageNo and action are protected state that queryList implementations use to
 * shape the request and to decide whether results replace or extend the list.
 */
package com.pelrarel.www.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelrarel.www.R;
import com.pelrarel.www.adpter.BaseAdapter;
import com.pelrarel.www.constant.Constants;

public abstract class BaseListFragment extends BaseFragment {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    protected BaseAdapter mAdapter;

    protected int pageNo = 0;

    // 0-初始化; 1-下拉刷新; 2-上拉加载
    protected int action = Constants.INIT_DATA;

    @Override
    protected void initData() {
        super.initData();

        mAdapter = getAdapter();
        // The adapter must be attached before queryList runs, because results are delivered
        // through mAdapter.
        mRecyclerView.setAdapter(mAdapter);
        queryList();
    }

    @Override
    protected void setListener() {
        super.setListener();

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after the first page (pageNo 0), one load-more makes pageNo 1, and a
                // later refresh puts it back to 0.
                pageNo++;
                action = Constants.LOAD_MORE;
                queryList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initQueryParams();
                action = Constants.REFRESH;
                queryList();
            }
        });
    }

    private void initQueryParams() {
       pageNo = 0;
    }



    /**
     * 获取数据，需要自己重新实现
     */
    protected abstract void queryList();

    /**
     * 获取Adapter对象，需要自己重新实现
     */
    protected abstract BaseAdapter getAdapter();
}

/*
 * Base screen for a paged list shown in a RecyclerView inside a SmartRefreshLayout. initData gets
 * the adapter from the subclass, attaches it to the view with id list when the layout has one, and
 * runs the first queryList. Pull-to-refresh and load-more update the shared pageNo and action
 * fields and then call queryList again. The subclass's query then calls dealListData or dealError,
 * and those read action to decide whether to close the refresh or the load-more indicator and
 * whether to replace the rows or append to them. action must therefore be set before each
 * queryList call and left unchanged until its result arrives.
 */
package com.pelrarel.www.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelrarel.www.R;
import com.pelrarel.www.adpter.BaseAdapter;
import com.pelrarel.www.constant.Constants;

import java.util.List;

public abstract class BaseListActivity extends BaseActivity {

    /**
     * Bound as a required view, so every subclass layout must contain swrefresh.
     */
    @BindView(R.id.swrefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Bound as optional, so it is null when the layout has no tv_no_data; dealListData checks for
     * null before using it.
     */
    @Nullable
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    /**
     * 页
     */
    protected int pageNo = Constants.PAGE_NO_DEFAULT;

    /**
     * Created once in initData; dealListData uses it, so results must not arrive before initData
     * has run.
     */
    protected BaseAdapter mAdapter;
    /**
     * Null when the layout has no view with id list; queries still run, but the rows have nowhere
     * to show.
     */
    RecyclerView mRecyclerView;

    /**
     * 刷新加载操作
     */
    protected int action = Constants.INIT_DATA;

    BaseListActivity mBaseListActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseListActivity = this;
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter is set up before queryList because a result may call back into dealListData,
        // which uses it right away.
        mAdapter = getAdapter();
        mRecyclerView =findViewById(R.id.list);
        if(null != mRecyclerView){
            mRecyclerView.setAdapter(mAdapter);
        }
        queryList();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Each callback sets action before querying, so the later dealListData or dealError call
        // closes the indicator that is actually open.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载更多
                pageNo++;
                // pageNo has already been advanced to the next page; dealError steps it back if
                // this load fails.
                action = Constants.LOAD_MORE;
                queryList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新数据
                initQueryParams();
                // initQueryParams has already reset paging, so after a refresh the next load-more
                // asks for the page after the first one again.
                action = Constants.REFRESH;
                queryList();
            }
        });
        // Load-more does not trigger while the rows do not fill the screen.
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    protected abstract void queryList();

    protected abstract BaseAdapter getAdapter();

    /**
     * 恢复查询参数
     */
    protected void initQueryParams() {
        // Subclasses that add their own filters should keep calling this so that the page number
        // still resets.
        pageNo = Constants.PAGE_NO_DEFAULT;
    }

    /**
     * 处理接口错误
     */
    public void dealError() {
        // 1 刷新  2加载更多
        switch (action) {
            case Constants.REFRESH:
                // Passing false closes the indicator as a failure.
                mSmartRefreshLayout.finishRefresh(false);
                break;
            case Constants.LOAD_MORE:
                mSmartRefreshLayout.finishLoadMore(false);
                // the failed page is asked for again by the next load-more
                pageNo--;
                break;
        }

    }

    /**
     * 设置列表数据
     */
    public void dealListData(List data) {
        // 1 刷新  2加载更多
        switch (action) {
            case Constants.REFRESH:
                mSmartRefreshLayout.finishRefresh(true);
                // falls through: a refresh shows its rows or the empty text as the first load does
            case Constants.INIT_DATA:
                if (mTvNoData != null) {
                    // data must not be null; an empty result shows the no-data text and turns off
                    // load-more.
                    if (data.size() == 0) {
                        mTvNoData.setVisibility(View.VISIBLE);
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mTvNoData.setVisibility(View.GONE);
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                }
                // initData replaces the current rows; the LOAD_MORE case uses addData to append
                // them instead.
                mAdapter.initData(data);
                setNoMoreData(data);
                break;
            case Constants.LOAD_MORE:
                mSmartRefreshLayout.finishLoadMore(true);
                mAdapter.addData(data);
                setNoMoreData(data);
                break;
            // Any other action value is handled the same way as INIT_DATA.
            default:
                if (mTvNoData != null) {
                    if (data.size() == 0) {
                        mTvNoData.setVisibility(View.VISIBLE);
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mTvNoData.setVisibility(View.GONE);
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                }
                mAdapter.initData(data);
                setNoMoreData(data);
        }
    }

    /**
     * A reply shorter than PAGE_SIZE_DEFAULT is taken as the last page. With a page size of 10, a
     * reply of 7 rows turns on the no-more-data state, while 10 rows leaves it unchanged.
     */
    private void setNoMoreData(List data) {
        if (data.size() < Constants.PAGE_SIZE_DEFAULT) {
            mSmartRefreshLayout.setNoMoreData(true);
        }
    }
}

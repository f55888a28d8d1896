/*
 * Shows a paged, searchable commodity list and a red dot for unread messages. BaseListActivity
 * runs the paging; this class supplies the adapter, the query and the search term.
 * setSearchListener fills the term from the search box and initQueryParams clears it. Both
 * initData and any local "msg_read" broadcast rerun the unread-message check. The receiver is
 * registered in initView and unregistered in onDestroy.
 */
package com.pelrarel.www.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.adpter.BaseAdapter;
import com.pelrarel.www.adpter.CommodityAdapter;
import com.pelrarel.www.bean.CommodityBean;
import com.pelrarel.www.bean.ListBean;
import com.pelrarel.www.bean.MsgBean;
import com.pelrarel.www.constant.Constants;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseListObserver;
import com.pelrarel.www.net.observer.BaseObserver;
import com.zhpan.idea.utils.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 积分商城
 */
public class IntegralMallActivity extends BaseListActivity {
    @BindView(R.id.view_have_msg)
    View mViewHaveMsg;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ll_search_hint)
    LinearLayout mLlSearchHint;
    /**
     * Search keyword sent with every list query; initQueryParams resets it to null.
     */
    private String skuName;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, IntegralMallActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        IntentFilter intentFilter = new IntentFilter("msg_read");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMsgReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMsgReceiver);
    }

    @Override
    protected void initData() {
        queryHaveNewMsg();
        super.initData();
    }

    /**
     * Each "msg_read" local broadcast received while the activity is alive reruns the
     * unread-message query.
     */
    private BroadcastReceiver mMsgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            queryHaveNewMsg();
        }
    };

    @Override
    public BaseAdapter getAdapter() {
        return new CommodityAdapter(this, new ArrayList<>());
    }

    @Override
    protected void queryList() {
        queryCommodityList();
    }

    @Override
    protected void setListener() {
        super.setListener();
        setSearchListener();
    }

    private void setSearchListener() {
        mEtSearch.setOnFocusChangeListener((view, hasFocus) -> {
            // The hint is hidden while the box has focus or holds text, and shown again only when
            // focus leaves an empty box. The check does not trim, so leaving with "  " still hides
            // the hint.
            if (hasFocus || !TextUtils.isEmpty(mEtSearch.getText().toString())) {
                mLlSearchHint.setVisibility(View.GONE);
            } else {
                mLlSearchHint.setVisibility(View.VISIBLE);
            }
        });
        mEtSearch.setOnEditorActionListener((view, actionId, keyEvent) -> {
            // A search restarts paging: action marks the load as a search, pageNo returns to the
            // first page, and clearing the no-more-data flag lets later pages load for the new
            // term.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                action = Constants.SEARCH;
                pageNo = Constants.PAGE_NO_DEFAULT;
                mSmartRefreshLayout.setNoMoreData(false);
                // Trimmed, so " abc " is sent as "abc"; an all-space entry becomes an empty
                // string, not null.
                skuName = mEtSearch.getText().toString().trim();
                queryList();
            }
            // Returns true for every action id, so the editor treats each IME action as handled,
            // not only search.
            return true;
        });
    }

    private void queryCommodityList() {
        // Requests page pageNo of the default size, filtered by skuName. The action passed to the
        // observer tells the base list handling which kind of load this is.
        RetrofitHelper.Companion.getInstance().getService().queryList(pageNo, Constants.PAGE_SIZE_DEFAULT, skuName)
                .compose(RxUtil.rxSchedulerHelper(this, "加载商品中..."))
                .subscribe(new BaseListObserver<ListBean<CommodityBean>>(this, action) {
                    @Override
                    protected void resultSuccess(ListBean<CommodityBean> listBean) {
                        // The empty-state view may be absent, so it is checked for null before the
                        // no-commodity text is set.
                        if (null != mTvNoData) {
                            mTvNoData.setText(R.string.no_commodity);
                        }
                        mBaseListActivity.dealListData(listBean.getContent());
                    }
                });
    }

    @Override
    protected void initQueryParams() {
        super.initQueryParams();
        // Clearing the keyword after the base reset drops the search term from the queries that
        // follow.
        skuName = null;
    }

    @OnClick({R.id.iv_customer_service, R.id.iv_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_customer_service:
                // 客服
                Intent intent = new Intent(this, CustomerServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_msg:
                // 消息
                startActivity(new Intent(this, MsgActivity.class));
                break;
        }
    }

    private void queryHaveNewMsg() {
        // Asks for the current user's messages. Results are observed on the main thread so
        // resultSuccess can change the red dot view.
        RetrofitHelper.Companion.getInstance().getService()
                .queryMsg(ChargingApplication.getInstance().getUid(), 0, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ListBean<MsgBean>>(this) {
                    @Override
                    protected void resultSuccess(ListBean<MsgBean> listBean) {
                        boolean haveNewMsg = false;
                        // 消息未读，显示小红点
                        for (MsgBean msgBean : listBean.getContent()) {
                            if (!msgBean.isReadFlag()) {
                                haveNewMsg = true;
                                break;
                            }
                        }
                        mViewHaveMsg.setVisibility(haveNewMsg ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_mall;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.points_mall;
    }
}

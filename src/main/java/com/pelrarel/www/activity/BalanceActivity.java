/*
 * Shows the balance passed in the Intent and the account statement loaded from the server for the
 * page's uid. A local "balance" broadcast, registered in initView and unregistered in onDestroy,
 * makes the page re-read the balance from the "user" preferences and reload the statement. Whoever
 * sends that broadcast can refresh this page without reopening it.
 */
package com.pelrarel.www.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelrarel.www.R;
import com.pelrarel.www.adpter.AccountDetailsAdapter;
import com.pelrarel.www.balance.TopUpActivity;
import com.pelrarel.www.balance.WithdrawActivity;
import com.pelrarel.www.bean.AccountDetailsBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.pelrarel.www.utils.SharedPreferencesUtils;
import com.zhpan.idea.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet: the balance passed in, the ways to top up and withdraw, and the account statement. A
 * "balance" broadcast re-reads the balance from the "user" preferences and reloads the statement.
 */
public class BalanceActivity extends BaseActivity {

    private TextView mTvBalance;
    private TextView mTvNoData;
    private AccountDetailsAdapter mAdapter;
    /**
     * Kept as a field so the withdraw button passes the balance currently shown, including one
     * refreshed by the broadcast.
     */
    private float balance;

    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The stored value is cast to float, so it must have been saved as a float. 0f is used
            // when the key is missing.
            balance = (float) SharedPreferencesUtils.getInstance(mContext, "user").getData("balance", 0f);
            showBalance();
            queryMoneyFlow();
        }
    };

    public static void actionStart(Context context, float balance) {
        Intent intent = new Intent(context, BalanceActivity.class);
        intent.putExtra("balance", balance);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.my_balance;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvBalance = findViewById(R.id.tv_balance);
        mTvNoData = findViewById(R.id.tv_no_data);
        mAdapter = new AccountDetailsAdapter(this, new ArrayList<>());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(mAdapter);
        // Registered in initView, which BaseActivity runs before initData, so the receiver is
        // already live when the first query starts.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBalanceReceiver, new IntentFilter("balance"));
    }

    @Override
    protected void initData() {
        super.initData();
        // This is 0 when the extra is missing, for example when the page is opened without
        // actionStart.
        balance = getIntent().getFloatExtra("balance", 0);
        showBalance();
        queryMoneyFlow();
    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.btn_top_up).setOnClickListener(v -> TopUpActivity.actionStart(this));
        findViewById(R.id.btn_withdraw).setOnClickListener(v -> WithdrawActivity.actionStart(this, balance));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBalanceReceiver);
    }

    private void showBalance() {
        mTvBalance.setText(String.format(getString(R.string.balance_format), balance));
    }

    private void queryMoneyFlow() {
        // Sends the uid that BaseActivity captured at creation, as a decimal string. The reply
        // goes through BaseObserver, so only the success case is handled here.
        RetrofitHelper.Companion.getInstance().getService()
                .queryMoneyFlow(String.valueOf(uid))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseObserver<List<AccountDetailsBean>>(this) {
                    @Override
                    protected void resultSuccess(List<AccountDetailsBean> list) {
                        // A null list is treated as empty, so the no-data label shows and the
                        // adapter receives an empty list instead of keeping old rows.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        mTvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        mAdapter.initData(list);
                    }
                });
    }
}

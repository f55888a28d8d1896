/*
 * Lists the current user's charging records, optionally filtered by the payment status passed to
 * newInstance, and lets the user pick records for an invoice request. Loading follows the
 * inherited paging flow. queryList sends the user id and filter, and a BaseListFragmentObserver,
 * given the current action and refresh layout, hands results to initAdapterData or addAdapterData.
 * The adapter reports picked order numbers through setInvoiceValue into orderNos. The
 * request-invoice button passes them on to RequestMakeOutAnInvoiceActivity.
 */
package com.pelrarel.www.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.activity.RequestMakeOutAnInvoiceActivity;
import com.pelrarel.www.adpter.BaseAdapter;
import com.pelrarel.www.adpter.ChargingRecordAdapter;
import com.pelrarel.www.bean.ChargeRecordBean;
import com.pelrarel.www.constant.Constants;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseListFragmentObserver;
import com.zhpan.idea.utils.RxUtil;
import com.zhpan.idea.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChargingOrderFragment extends BaseListFragment implements ChargingRecordAdapter.OnInvoiceValueListener {
    /**
     * 订单的缴费 状态
     */
    public static final String ORDER_PAY_STATUS = "order_pay_status";
    @BindView(R.id.btn_request_invoice)
    Button mBtnRequestInvoice;
    /**
     * Set by a replacing load that returns zero records, and read by setShowSelectInvoice; it
     * stays false if the layout has no tv_no_data view.
     */
    private boolean noData;
    /**
     * Order numbers currently ticked in the adapter, replaced as a whole on each setInvoiceValue
     * callback.
     */
    private List<String> orderNos = new ArrayList<>();

    public static ChargingOrderFragment newInstance(String orderPayStatus) {
        Bundle args = new Bundle();
        args.putString(ORDER_PAY_STATUS, orderPayStatus);
        ChargingOrderFragment fragment = new ChargingOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new ChargingRecordAdapter(mContext, new ArrayList<>(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charging_order;
    }

    @Override
    protected void queryList() {
        queryChargeRecordList();
    }

    private void queryChargeRecordList() {
        RetrofitHelper.Companion.getInstance().getService().queryChargeRecordList(getParameters())
                .compose(RxUtil.rxSchedulerHelper(this, true))
                .subscribe(new BaseListFragmentObserver<List<ChargeRecordBean>>(mContext, action, mSmartRefreshLayout) {
                    @Override
                    protected void addAdapterData(List<ChargeRecordBean> data) {
                        mAdapter.addData(data);
                    }

                    @Override
                    protected void initAdapterData(List<ChargeRecordBean> data) {
                        // The empty-state label and the load-more toggle run only when the
                        // optional label view is bound.
                        if (mTvNoData != null) {
                            mTvNoData.setText(R.string.no_order);
                            // An empty result shows the no-order text and turns off load-more,
                            // since there is no further page to fetch.
                            if (data.size() == 0) {
                                noData = true;
                                mTvNoData.setVisibility(View.VISIBLE);
                                mSmartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                noData = false;
                                mTvNoData.setVisibility(View.GONE);
                                mSmartRefreshLayout.setEnableLoadMore(true);
                            }
                        }
                        // Replaces the adapter contents with this result; the ticks start over.
                        orderNos.clear();
                        mAdapter.initData(data);
                    }
                });
    }

    private HashMap<String, String> getParameters() {
        // A capacity of 2 fits userId plus the optional payStatus entry.
        HashMap<String, String> params = new HashMap<>(2);
        params.put("userId", String.valueOf(ChargingApplication.getInstance().getUid()));
        // Without arguments, or with an empty status string, the request carries only userId and
        // is unfiltered.
        if (getArguments() == null) {
            return params;
        }

        String orderState = getArguments().getString(ORDER_PAY_STATUS);
        if (TextUtils.isEmpty(orderState)) {
            return params;
        }

        // Example: newInstance("待结算") sends payStatus 0 and newInstance("已结算") sends 1; any other
        // label adds no payStatus.
        switch (orderState) {
            case "待结算":
                params.put("payStatus", "0");
                break;
            case "已结算":
                params.put("payStatus", "1");
                break;
            default:
                break;
        }
        return params;
    }

    @OnClick(R.id.btn_request_invoice)
    void onViewClicked() {
        // With at least one ticked order it opens the invoice request with those numbers and the
        // charging-order type code; otherwise it shows a toast.
        if (orderNos.size() > 0) {
            RequestMakeOutAnInvoiceActivity.actionStart(mContext, orderNos.toArray(new String[0]), String.valueOf(Constants.CHARGING_ORDER));
        } else {
            Toast.makeText(mContext, "请至少选择一项来开票", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setInvoiceValue(List<String> invoiceValue) {
        orderNos.clear();
        orderNos.addAll(invoiceValue);
    }

    /**
     * 是否显示请求开发票
     */
    public void setShowSelectInvoice(boolean isShow) {
        // While the last replacing load found no records, this refuses to change selection mode or
        // the button and shows a toast instead.
        if (!noData) {
            ((ChargingRecordAdapter) mAdapter).setShowSelectInvoice(isShow);
            mBtnRequestInvoice.setVisibility(isShow ? View.VISIBLE : View.GONE);
        } else {
            ToastUtils.show("暂无数据");
        }
    }
}

/*
 * Shows one tab of the logged-in user's invoices, split into a pending tab and a done tab by the
 * title given to newInstance. queryList requests a page with the inherited pageNo and action. The
 * observer keeps only the entries whose flag matches the tab: "0" when the title is "待开票", "1" for
 * any other title. The first page replaces the adapter's data and later pages append to it; on
 * error, the running animation is ended as failed and the no-data view follows the server message.
 */
package com.pelrarel.www.fragment;

import android.os.Bundle;
import android.view.View;

import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.adpter.BaseAdapter;
import com.pelrarel.www.adpter.OrderAdapter;
import com.pelrarel.www.bean.BaseBean;
import com.pelrarel.www.bean.InvoiceBean;
import com.pelrarel.www.constant.Constants;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseListFragmentObserver;
import com.zhpan.idea.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class MakeOutAnInvoiceFragment extends BaseListFragment {
    public static final String TITLE = "title";

    /**
     * The title is both the tab label and the filter key, and every callback reads it back from
     * the arguments, so it must equal "待开票" exactly for the pending tab.
     */
    public static MakeOutAnInvoiceFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        MakeOutAnInvoiceFragment makeOutAnInvoiceFragment = new MakeOutAnInvoiceFragment();
        makeOutAnInvoiceFragment.setArguments(bundle);
        return makeOutAnInvoiceFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_make_out_an_invoice;
    }

    @Override
    protected BaseAdapter getAdapter() {
        // The adapter starts empty; the observer fills it with the filtered InvoiceBean lists.
        return new OrderAdapter(mContext, new ArrayList());
    }

    @Override
    protected void queryList() {
        RetrofitHelper.Companion.getInstance().getService()
                .queryInvoices(String.valueOf(ChargingApplication.getInstance().getUid()), pageNo, Constants.PAGE_SIZE_DEFAULT)
                .compose(RxUtil.rxSchedulerHelper(this, true))
                .subscribe(new BaseListFragmentObserver<List<InvoiceBean>>(mContext, action, mSmartRefreshLayout) {
                    @Override
                    protected void addAdapterData(List<InvoiceBean> datas) {
                        // A further page keeps to the tab's flag, as the first page does.
                        String flag = "待开票".equals(getArguments().getString(TITLE)) ? "0" : "1";
                        List<InvoiceBean> list = new ArrayList<>();
                        // For example, with flag "0", a page whose flags are "0", "1", "0" appends
                        // two invoices.
                        for (InvoiceBean invoiceBean : datas) {
                            if (invoiceBean.getFlag().equals(flag)) {
                                list.add(invoiceBean);
                            }
                        }
                        mAdapter.addData(list);
                    }

                    @Override
                    protected void initAdapterData(List<InvoiceBean> datas) {
                        //data：0：待开票 1：已开票
                        List<InvoiceBean> list = new ArrayList<>();
                        // The title is re-read for each invoice but gives the same answer each
                        // time; on the "待开票" tab, a page with flags "0", "1", "0" keeps the first
                        // and third entries.
                        for (InvoiceBean invoiceBean : datas) {
                            if ("待开票".equals(getArguments().getString(TITLE))) {
                                if (invoiceBean.getFlag().equals("0")) {
                                    list.add(invoiceBean);
                                }
                            } else {
                                if (invoiceBean.getFlag().equals("1")) {
                                    list.add(invoiceBean);
                                }
                            }
                        }
                        // The filtered first page goes through initData, while later pages go
                        // through addData above.
                        mAdapter.initData(list);
                    }

                    @Override
                    public void resultError(BaseBean<List<InvoiceBean>> result) {
                        super.resultError(result);
                        // Reads the fragment's action to choose which animation to stop, and
                        // passes false to mark it as failed.
                        switch (MakeOutAnInvoiceFragment.this.action){
                            case Constants.REFRESH:
                                mSmartRefreshLayout.finishRefresh(false);
                                break;
                            case Constants.LOAD_MORE:
                                mSmartRefreshLayout.finishLoadMore(false);
                                break;
                        }
                        // mTvNoData is checked for null before use. An exact "查询无数据" message shows
                        // the placeholder and turns load-more off, while any other error hides it
                        // and turns load-more back on.
                        if (mTvNoData != null) {
                            if ("查询无数据".equals(result.getMessage())) {
                                mTvNoData.setVisibility(View.VISIBLE);
                                mSmartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mTvNoData.setVisibility(View.GONE);
                                mSmartRefreshLayout.setEnableLoadMore(true);
                            }
                        }
                    }
                });
    }
}

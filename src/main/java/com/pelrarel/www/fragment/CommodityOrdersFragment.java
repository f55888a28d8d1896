/*
 * Shows a paged list of commodity orders for one order state and lets the user pick orders to
 * invoice. newInstance puts the state label in the arguments, and queryList, the BaseListFragment
 * hook, maps that label to a server state code and requests page pageNo. The first page replaces
 * the adapter data and sets noData, while later pages are appended. OrderAdapter reports
 * selections through setInvoiceValue into orderNos, which the invoice button passes to
 * RequestMakeOutAnInvoiceActivity.
 */
package com.pelrarel.www.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.R;
import com.pelrarel.www.activity.RequestMakeOutAnInvoiceActivity;
import com.pelrarel.www.adpter.BaseAdapter;
import com.pelrarel.www.adpter.OrderAdapter;
import com.pelrarel.www.bean.CommodityOrderWrapperBean;
import com.pelrarel.www.bean.ListBean;
import com.pelrarel.www.constant.Constants;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseListFragmentObserver;
import com.zhpan.idea.utils.RxUtil;
import com.zhpan.idea.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品订单
 */
public class CommodityOrdersFragment extends BaseListFragment implements OrderAdapter.OnInvoiceValueListener {

  /**
   * Argument key for the order state label that queryCommodityOrders maps to a server code.
   */
  public static final String ORDER_STATE = "order_state";

  /**
   * 是否没有数据
   */
  private boolean noData;

  @BindView(R.id.btn_request_invoice)
  Button mBtnRequestInvoice;

  /**
   * Holds the order numbers the adapter last reported as selected; it is cleared and refilled on
   * every report, and cleared when a new first page replaces the orders.
   */
  private List<String> orderNos = new ArrayList<>();

  public static CommodityOrdersFragment newInstance(String orderState) {
    Bundle bundle = new Bundle();
    bundle.putString(ORDER_STATE, orderState);
    CommodityOrdersFragment fragment = new CommodityOrdersFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @OnClick(R.id.btn_request_invoice)
  void onViewClicked() {
    // An empty selection shows a toast instead of opening the invoice screen; otherwise the order
    // numbers go as an array, with the commodity order type as a string.
    if (orderNos.size() > 0) {
      RequestMakeOutAnInvoiceActivity.actionStart(mContext, orderNos.toArray(new String[]{}), String.valueOf(Constants.COMMODITY_ORDER));

    } else {
      Toast.makeText(mContext, "请至少选择一项来开票", Toast.LENGTH_SHORT).show();

    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_commodity_orders;
  }

  @Override
  protected BaseAdapter getAdapter() {
    // The adapter starts empty and gets this fragment as its invoice listener, so selection
    // changes arrive in setInvoiceValue.
    return new OrderAdapter(mContext, new ArrayList<>(), this);
  }

  @Override
  protected void queryList() {
    queryCommodityOrders();
  }

  private void queryCommodityOrders() {
    // Without arguments or a state label no request is made, so the list stays as it was.
    if (getArguments() == null) {
      return;
    }
    String orderState = getArguments().getString(ORDER_STATE);
    if (TextUtils.isEmpty(orderState)) {
      return;
    }
    // Only two labels map to codes: "已收货" to "3" and "待付款" to "0"; any other label leaves state
    // null, and that null is passed to the service as is.
    String state = null;
    switch (orderState) {
      case "已收货":
        state = "3";
        break;
      case "待付款":
        state = "0";
        break;
      default:
        break;
    }
    RetrofitHelper.Companion.getInstance().getService().queryCommodityOrders(pageNo, Constants.PAGE_SIZE_DEFAULT, state)
        .compose(RxUtil.rxSchedulerHelper(this, true))
        .subscribe(new BaseListFragmentObserver<ListBean<CommodityOrderWrapperBean>>(
            mContext, action, mSmartRefreshLayout) {
          @Override
          protected void addAdapterData(ListBean<CommodityOrderWrapperBean> content) {
            mAdapter.addData(content.getContent());
          }

          @Override
          protected void initAdapterData(ListBean<CommodityOrderWrapperBean> content) {
            // When mTvNoData is null the empty view and load-more setting are skipped, and noData
            // keeps its previous value.
            if (mTvNoData != null) {
              mTvNoData.setText(R.string.no_order);
              if (content.getContent().size()==0) {
                noData = true;
                mTvNoData.setVisibility(View.VISIBLE);
                mSmartRefreshLayout.setEnableLoadMore(false);
              } else {
                noData = false;
                mTvNoData.setVisibility(View.GONE);
                mSmartRefreshLayout.setEnableLoadMore(true);
              }
            }
            // A new first page makes earlier selections stale, so they are dropped before the
            // adapter is refilled.
            orderNos.clear();
            mAdapter.initData(content.getContent());
          }

        });
  }


  //显示开票按钮
  public void setShowSelectInvoice(boolean isShowSelectInvoice) {
    // While noData is set, the adapter and button stay unchanged and a toast is shown instead.
    if (!noData) {
      ((OrderAdapter) mAdapter).setShowSelectInvoice(isShowSelectInvoice);
      mBtnRequestInvoice.setVisibility(isShowSelectInvoice ? View.VISIBLE : View.GONE);
    } else {
      ToastUtils.show("暂无数据");
    }
  }

  @Override
  public void setInvoiceValue(List<String> orderNo) {
    orderNos.clear();
    orderNos.addAll(orderNo);
  }
}

/*
 * Lists the user's coupons. The adapter starts empty; initData first shows any coupon list passed
 * in the arguments and then fetches the user info, whose coupon list replaces it. Pull-to-refresh
 * repeats that fetch, and each shown outcome, success, result error or stream error, ends the
 * refresh. A successful fetch also hands the returned LoginBean to ChargingApplication.
 */
package com.pelrarel.www.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.adpter.CouponAdapter;
import com.pelrarel.www.bean.BaseBean;
import com.pelrarel.www.bean.CouponBean;
import com.pelrarel.www.bean.LoginBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.zhpan.idea.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券页面
 */
public class DiscountCouponFragment extends BaseFragment {

  @BindView(R.id.rv_coupon)
  RecyclerView mRvCoupon;
  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout mSmartRefreshLayout;
  @BindView(R.id.tv_no_data)
  TextView mTvNoData;

  private CouponAdapter mAdapter;

  /**
   * coupons is stored under COUPON_LIST so the screen can show it before the network reply
   * arrives.
   */
  public static DiscountCouponFragment newInstance(String type,ArrayList<CouponBean> coupons) {
    Bundle bundle = new Bundle();
    bundle.putString("type", type);
    bundle.putParcelableArrayList("COUPON_LIST",coupons);
    DiscountCouponFragment fragment = new DiscountCouponFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_discount_coupon;
  }

  @Override
  protected void initViews(View view) {
    ArrayList<CouponBean> list = new ArrayList<>();
    mAdapter = new CouponAdapter(list);
    mRvCoupon.setAdapter(mAdapter);
  }

  @Override
  protected void initData() {
    if (getArguments() != null){
      ArrayList<CouponBean> coupons = getArguments().getParcelableArrayList("COUPON_LIST");
      mTvNoData.setText(R.string.no_coupon);
      // A null or empty passed-in list shows the empty text; nothing here hides it, the later
      // fetch does when coupons come back.
      if (coupons == null || coupons.size()<=0){
        mTvNoData.setVisibility(View.VISIBLE);
      }
      mAdapter.setNewData(coupons);
    }
    queryMemberAndCouponList();
  }

  @Override
  protected void setListener() {
    super.setListener();
    // A refresh reloads the whole list, and load more is disabled while the list does not fill the
    // screen.
    mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> queryMemberAndCouponList());
    mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
  }

  private void queryMemberAndCouponList() {
    RetrofitHelper.Companion.getInstance().getService().getUserInfo(ChargingApplication.getInstance().getUid())
        .compose(RxUtil.rxSchedulerHelper())
        .subscribe(new BaseObserver<LoginBean>(mContext) {

          @Override
          protected void resultSuccess(LoginBean data) {
            List<CouponBean> coupons = data.geteCouponList();
            // mTvNoData is null-checked so a reply arriving after unbind skips the empty-view
            // toggling; load more is enabled only when there are coupons.
            if (mTvNoData != null) {
              if (coupons.size()==0) {
                mTvNoData.setVisibility(View.VISIBLE);
                mSmartRefreshLayout.setEnableLoadMore(false);
              } else {
                mTvNoData.setVisibility(View.GONE);
                mSmartRefreshLayout.setEnableLoadMore(true);
              }
            }
            mAdapter.setNewData(coupons);
            // The fresh LoginBean goes to ChargingApplication.setLoginBean, keeping the app-wide
            // user data in step with this list.
            ChargingApplication.getInstance().setLoginBean(data);
            mSmartRefreshLayout.finishRefresh(true);
          }

          @Override
          public void resultError(BaseBean<LoginBean> mBaseBean) {
            // The base error handling runs first, then finishRefresh(false) stops the refresh and
            // marks it failed.
            super.resultError(mBaseBean);
            mSmartRefreshLayout.finishRefresh(false);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            mSmartRefreshLayout.finishRefresh(false);
          }
        });
  }

}

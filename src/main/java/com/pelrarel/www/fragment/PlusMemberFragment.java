/*
 * Shows the Plus membership page: a banner and a horizontal ads row, both filled from the
 * home-activity query by type, plus a list of membership descriptions. initViews sets the title
 * and adapters, then initData starts three independent requests whose observers fill those views
 * on success. The description list is also kept so the open-Plus button can pass it on. A user who
 * is not logged in is sent to login instead.
 */
package com.pelrarel.www.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pelrarel.www.BigPicActivity;
import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.activity.LoginActivity;
import com.pelrarel.www.activity.OpenPlusActivity;
import com.pelrarel.www.adpter.AdsAdapter;
import com.pelrarel.www.adpter.QuickAdapter;
import com.pelrarel.www.bean.HomeActivityBean;
import com.pelrarel.www.bean.ListBean;
import com.pelrarel.www.constant.Constants;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.pelrarel.www.plus.PlusMemberDescBean;
import com.pelrarel.www.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PlusMemberFragment extends BaseFragment {

  @BindView(R.id.banner) BGABanner mBanner;
  @BindView(R.id.rv_ads) RecyclerView mRvAds;
  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

  private AdsAdapter mAdsAdapter;

  private QuickAdapter mQuickAdapter;

  /**
   * Null until queryPlusMemberInfo succeeds; onViewClicked passes it on as it stands.
   */
  private ArrayList<PlusMemberDescBean> mPlusMemberDescList;

  @Override protected int getLayoutId() {
    return R.layout.fragment_plus_member;
  }

  @Override protected void initViews(View view) {
    mTvTitle.setText(R.string.plus);
    View backView = view.findViewById(R.id.fl_back);
    // The back control from the shared layout is hidden on this page.
    backView.setVisibility(View.GONE);

    mQuickAdapter = new QuickAdapter(new ArrayList<>());
    mRecyclerView.setAdapter(mQuickAdapter);

    // The banner adapter loads each item's first image with rounded corners and makes a tap open
    // that activity's page; a null model leaves the item view untouched.
    mBanner.setAdapter(
        (BGABanner.Adapter<ImageView, HomeActivityBean>) (banner, itemView, model, position) -> {
          if (model != null) {
            Utils.INSTANCE.loadRoundRectangleImage(mContext, model.getFirstUrl(), itemView);
            itemView.setOnClickListener(v -> {
              BigPicActivity.Companion.actionStart(mContext, R.string.plus_title,
                model.getActivityId(), model.getActivityUrl());
            });
          }
        });

    mAdsAdapter = new AdsAdapter(new ArrayList<>());
    mRvAds.setAdapter(mAdsAdapter);
    // The ads row scrolls sideways, not reversed.
    mRvAds.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
  }

  @Override protected void initData() {
    // 4: banner activities, 5: ads activities
    queryHomeActivities(Constants.TYPE_PLUS_BANNER);
    queryHomeActivities(Constants.TYPE_PLUS_ADS);
    queryPlusMemberInfo();
  }

  @OnClick(R.id.tv_open_plus) public void onViewClicked() {
    // Logged-in users go to the open-Plus screen with the description list, which is null if the
    // description request has not yet succeeded.
    if (ChargingApplication.getInstance().isLogin()) {
      OpenPlusActivity.Companion.actionStart(mContext, mPlusMemberDescList);
    } else {
      startActivity(new Intent(mContext, LoginActivity.class));
    }
  }

  /**
   * Requests page 0 at the default page size for the given type. The type captured by the observer
   * decides whether results go to the banner or to the ads adapter, and any other type is ignored.
   */
  private void queryHomeActivities(int type) {
    RetrofitHelper.Companion.getInstance()
        .getService()
        .queryHomeActivity(0, Constants.PAGE_SIZE_DEFAULT, type)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<ListBean<HomeActivityBean>>(mContext) {
          @Override protected void resultSuccess(ListBean<HomeActivityBean> listBean) {
            List<HomeActivityBean> homeActivityBeans = listBean.getContent();
            switch (type) {
              case Constants.TYPE_PLUS_BANNER:
                // setData gets the models and a null tip list, and the banner's adapter renders
                // each model.
                mBanner.setData(homeActivityBeans, null);
                break;
              case Constants.TYPE_PLUS_ADS:
                mAdsAdapter.setNewData(homeActivityBeans);
                break;
              default:
            }
          }
        });
  }

  private void queryPlusMemberInfo() {
    RetrofitHelper.Companion.getInstance()
        .getService()
        .queryPlusMemberDesc()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<List<PlusMemberDescBean>>(mContext) {
          @Override protected void resultSuccess(List<PlusMemberDescBean> data) {
            // A fresh ArrayList each time, so a repeated success replaces the kept list instead of
            // appending to it.
            mPlusMemberDescList = new ArrayList<>();
            mPlusMemberDescList.addAll(data);
            mQuickAdapter.setNewData(data);
          }
        });
  }
}

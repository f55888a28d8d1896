/*
 * Lists the cars offered by one rental agency, page by page. initData reads the agency id from the
 * intent before the base initialization runs. getAdapter passes the agency's telephone from the
 * intent to the adapter. queryList fetches a page for that agency and hands the content to the
 * base class.
 */
package com.pelrarel.www.activity;

import com.pelrarel.www.R;
import com.pelrarel.www.adpter.BaseAdapter;
import com.pelrarel.www.adpter.SelectCarAdapter;
import com.pelrarel.www.bean.ListBean;
import com.pelrarel.www.bean.RentCarBean;
import com.pelrarel.www.constant.Constants;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseListObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 选择租车页面
 *
 */
public class SelectCarActivity extends BaseListActivity {
    private int carRentalAgencyId;//租车公司id


    @Override
    protected void initData() {
        // Defaults to 0 if the extra is absent. It is set before super.initData() so the id is
        // ready before any base-class initialization work.
        carRentalAgencyId = getIntent().getIntExtra("car_rental_agency_id",0);
        super.initData();
    }

    @Override
    protected BaseAdapter getAdapter() {
        // The telephone may be null if the starting screen did not supply it. It is given to the
        // adapter unchanged.
        String carRentalTelephone = getIntent().getStringExtra("car_rental_telephone");
        return new SelectCarAdapter(this,new ArrayList<>(),carRentalTelephone);
    }

    @Override
    protected void queryList() {
        queryRentCarList();
    }

    private void queryRentCarList() {
        int pageSize = Constants.PAGE_SIZE_DEFAULT;//每页20条数据
        // The page number and action come from the base list activity, and the agency id restricts
        // the results to one company.
        RetrofitHelper.Companion.getInstance().getService().queryRentCarList(pageNo,pageSize,carRentalAgencyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<ListBean<RentCarBean>>(this,action) {
                    @Override
                    protected void resultSuccess(ListBean<RentCarBean> listBean) {
                        // Only the page content is passed on, and merging or replacing rows is
                        // left to dealListData.
                        mBaseListActivity.dealListData(listBean.getContent());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_car;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.select_car;
    }
}

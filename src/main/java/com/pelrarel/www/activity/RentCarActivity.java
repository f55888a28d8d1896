/*
 * Shows a paged list of rental-car companies. The base list activity supplies the page number and
 * the load action, and calls queryList to fetch a page. Each page is requested from the service
 * with a fixed page size and type. The returned content goes back to the base class through
 * dealListData, which fills the adapter.
 */
package com.pelrarel.www.activity;

import com.pelrarel.www.R;
import com.pelrarel.www.adpter.BaseAdapter;
import com.pelrarel.www.adpter.RentCarAdapter;
import com.pelrarel.www.bean.ListBean;
import com.pelrarel.www.bean.RentCarCompanyBean;
import com.pelrarel.www.constant.Constants;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseListObserver;
import com.zhpan.idea.utils.RxUtil;

import java.util.ArrayList;

/**
 * 租车界面
 *
 */
public class RentCarActivity extends BaseListActivity {

    @Override
    protected BaseAdapter getAdapter() {
        // The adapter starts with an empty list. Rows only appear after dealListData receives a
        // page from the request below.
        return new RentCarAdapter(this, new ArrayList<>());
    }

    @Override
    protected void queryList() {
        queryRentCarCompanyList();
    }

    private void queryRentCarCompanyList() {
        int pageSize = Constants.PAGE_SIZE_DEFAULT;//每页20条数据
        // The type argument is fixed at 1 for every request made from this screen.
        int type = 1;
        // pageNo and action are base-class state, so the same call serves the first load and later
        // pages. The scheduler helper shows the given loading text while the request runs.
        RetrofitHelper.Companion.getInstance().getService().queryRentCarCompanyList(pageNo,pageSize,type)
                .compose(RxUtil.rxSchedulerHelper(this,"\u52a0\u8f7d\u8f66\u884c\u5217\u8868\u4e2d..."))
                .subscribe(new BaseListObserver<ListBean<RentCarCompanyBean>>(this,action) {
                    @Override
                    protected void resultSuccess(ListBean<RentCarCompanyBean> listBean) {
                        // Only the content list of the paged wrapper is handed on, and the base
                        // class decides how to merge it with the rows already shown.
                        mBaseListActivity.dealListData(listBean.getContent());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_car;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.rent_a_car;
    }
}

/*
 * Lists emergency services page by page on top of BaseListActivity. The base class calls
 * queryList, which requests the inherited pageNo with the default page size and hands the returned
 * page's content to dealListData. getAdapter supplies an adapter that starts with an empty list.
 */
package com.pelrarel.www.activity;

import com.pelrarel.www.R;
import com.pelrarel.www.adpter.BaseAdapter;
import com.pelrarel.www.adpter.EmergencyServiceAdapter;
import com.pelrarel.www.bean.EmergencyServiceBean;
import com.pelrarel.www.bean.ListBean;
import com.pelrarel.www.constant.Constants;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseListObserver;
import com.zhpan.idea.utils.RxUtil;

import java.util.ArrayList;

/**
 * 紧急服务界面
 *
 */

public class EmergencyServiceActivity extends BaseListActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_emergency_service;
    }

    @Override
    protected BaseAdapter getAdapter() {
        // The adapter starts empty, and rows arrive only through dealListData after a query
        // succeeds.
        return new EmergencyServiceAdapter(this, new ArrayList<>());
    }

    @Override
    protected int getTitleTextId() {
        return R.string.emergency_service;
    }

    @Override
    protected void queryList() {
        queryEmergencyService();
    }

    private void queryEmergencyService() {
        RetrofitHelper.Companion.getInstance().getService().queryEmergencyService(pageNo, Constants.PAGE_SIZE_DEFAULT)
                .compose(RxUtil.rxSchedulerHelper(this, true))
                .subscribe(new BaseListObserver<ListBean<EmergencyServiceBean>>(this,action) {
                    @Override
                    protected void resultSuccess(ListBean<EmergencyServiceBean> emergencyServiceBeanListBean) {
                        // Only the content of the ListBean is passed on; other fields of the page
                        // wrapper are not read here.
                        mBaseListActivity.dealListData(emergencyServiceBeanListBean.getContent());
                    }
                });
    }
}

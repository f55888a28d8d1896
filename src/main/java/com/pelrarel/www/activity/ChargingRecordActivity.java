/*
 * Lists the current user's charging records through the BaseListActivity framework and offers a
 * header icon that opens the monthly report. The base class calls queryList, which requests the
 * records for the user id held by the application. The observer hands each result to dealListData
 * on the base list activity. getAdapter supplies a record adapter that starts empty.
 */
package com.pelrarel.www.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.adpter.BaseAdapter;
import com.pelrarel.www.adpter.ChargingRecordAdapter;
import com.pelrarel.www.bean.ChargeRecordBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseListObserver;
import com.zhpan.idea.utils.RxUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChargingRecordActivity extends BaseListActivity {

    @BindView(R.id.iv_right)
    ImageView mIvRight;

    @Override
    protected void initView() {
        super.initView();
        // Shows the right-hand header icon, gives it the chart image and stretches it to fill its
        // bounds.
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.drawable.charge_record_chart);
        mIvRight.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
                
            case R.id.iv_right:
                startActivity(new Intent(this, MonthlyReportOfChargingBusinessActivity.class));
                break;
                
            default:
                    break;
        }
    }

    @Override
    protected BaseAdapter getAdapter() {
        // Starts with an empty list; rows arrive later through dealListData.
        return new ChargingRecordAdapter(this, new ArrayList<>());
    }

    @Override
    protected void queryList() {
        queryChargeRecordList();
    }

    private void queryChargeRecordList() {
        RetrofitHelper.Companion.getInstance().getService().queryChargeRecordList(getParameters())
                .compose(RxUtil.rxSchedulerHelper(this, true))
                .subscribe(new BaseListObserver<List<ChargeRecordBean>>(this, action) {

                    @Override
                    protected void resultSuccess(List<ChargeRecordBean> data) {
                        // Hands the records to the base list activity, which applies them to the
                        // list.
                        mBaseListActivity.dealListData(data);
                    }

                });
    }

    private HashMap<String, String> getParameters() {
        HashMap<String, String> map = new HashMap<>(2);
        // The numeric user id is sent as a string, since the parameter map holds strings only.
        map.put("userId", String.valueOf(ChargingApplication.getInstance().getUid()));

        return map;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_record;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.charge_record;
    }
}

/*
 * Lists the user's shipping address in a BaseListActivity and offers a button to add a new one.
 * queryList requests the address from the service. The request runs through RxUtil's scheduler
 * helper with a loading message. The result reaches dealListData as a list of zero or one entries.
 * actionStart is how SettingsActivity opens this screen.
 */
package com.pelrarel.www.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.OnClick;

import com.pelrarel.www.R;
import com.pelrarel.www.adpter.BaseAdapter;
import com.pelrarel.www.adpter.ShippingAddressAdapter;
import com.pelrarel.www.bean.ShippingAddressBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseListObserver;
import com.zhpan.idea.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class ShippingAddressActivity extends BaseListActivity {

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, ShippingAddressActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.address;
    }

    @Override
    protected BaseAdapter getAdapter() {
        // The adapter begins with an empty list.
        return new ShippingAddressAdapter(this, new ArrayList<>());
    }

    @Override
    protected void queryList() {
        getShippingAddress();
    }

    private void getShippingAddress() {
        // The service returns one address object rather than a list, so it is wrapped below.
        RetrofitHelper.Companion.getInstance().getService().queryShippingAddress()
                .compose(RxUtil.rxSchedulerHelper(this, R.string.loading_shipping_addresses))
                .subscribe(new BaseListObserver<ShippingAddressBean>(this, action) {
                    @Override
                    protected void resultSuccess(ShippingAddressBean data) {
                        List<ShippingAddressBean> dataList = new ArrayList<>();
                        // only list an address that has actually been filled in
                        if (data != null && !TextUtils.isEmpty(data.getConsigneeTelephoneNumber())) {
                            dataList.add(data);
                        }
                        // Example: a null body, or one whose consignee phone is empty, gives
                        // dealListData an empty list; a filled one gives a list of one.
                        mBaseListActivity.dealListData(dataList);
                    }
                });
    }

    @OnClick(R.id.btn_add_new_address)
    public void onViewClicked() {
        // Opens the edit screen with no extra, so its fields start empty. It uses startActivity,
        // so that screen's RESULT_OK is not delivered back here.
        startActivity(new Intent(this, UpdateShippingAddressActivity.class));
    }
}

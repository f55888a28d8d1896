/*
 * Shows a customer service number. When either the number text or the phone icon is tapped, it
 * reads the displayed text, trims it and passes it to Utils.INSTANCE.call.
 */
package com.pelrarel.www.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.R;
import com.pelrarel.www.utils.Utils;

/**
 * 客服界面
 *
 */

public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.tv_customer_service_telephone)
    TextView mTvCustomerServiceTelephone;

    @Override
    protected int getTitleTextId() {
        return R.string.customer_service;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @OnClick({R.id.tv_customer_service_telephone, R.id.iv_service_telephone})
    public void onViewClicked() {
        // The number is taken from whatever the view currently shows, so changing it only requires
        // changing that view's text.
        String telephone = mTvCustomerServiceTelephone.getText().toString().trim();
        Utils.INSTANCE.call(this, telephone);
    }
}

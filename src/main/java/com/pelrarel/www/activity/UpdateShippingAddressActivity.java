/*
 * Form for entering or editing a shipping address with three fields: consignee name, telephone
 * number and address. actionStart opens it for a result with an optional ShippingAddressBean,
 * which initData copies into the fields. On save, each field is trimmed and checked in order, and
 * the first empty one stops the save with a toast. Otherwise the three values are sent to the
 * service on an io thread. On success they go back to the caller as a new ShippingAddressBean
 * under SHIPPING_ADDRESS_BEAN with RESULT_OK.
 */
package com.pelrarel.www.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.R;
import com.pelrarel.www.bean.ShippingAddressBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdateShippingAddressActivity extends BaseActivity {

    /**
     * Extra key used both for the bean passed in and for the bean returned.
     */
    public static final String SHIPPING_ADDRESS_BEAN = "shipping_address_bean";
    @BindView(R.id.et_take_delivery_username)
    EditText mEtTakeDeliveryUsername;
    @BindView(R.id.et_consignee_telephone_number)
    EditText mEtConsigneeTelephoneNumber;
    @BindView(R.id.et_shipping_address)
    EditText mEtShippingAddress;
    /**
     * Request code that actionStart passes to startActivityForResult.
     */
    public static final int UPDATE_SHIPPING_ADDRESS_CODE = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_shipping_address;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.add_ship_address;
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra gives null and leaves the fields as the layout defines them, which is
        // the add case.
        ShippingAddressBean shippingAddressBean = (ShippingAddressBean) getIntent().getSerializableExtra(SHIPPING_ADDRESS_BEAN);
        if (shippingAddressBean != null) {
            initShippingAddress(shippingAddressBean);
        }
    }

    private void initShippingAddress(ShippingAddressBean shippingAddressBean) {
        mEtTakeDeliveryUsername.setText(shippingAddressBean.getConsigneeName());
        mEtConsigneeTelephoneNumber.setText(shippingAddressBean.getConsigneeTelephoneNumber());
        mEtShippingAddress.setText(shippingAddressBean.getShippingAddress());
    }

    @OnClick(R.id.btn_save_address)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save_address:
                updateShippingAddress();
                break;
        }
    }

    private void updateShippingAddress() {
        // Trimming makes input of only spaces count as empty: "  " becomes "" and triggers the
        // toast.
        String takeDeliveryUsername = mEtTakeDeliveryUsername.getText().toString().trim();
        if (TextUtils.isEmpty(takeDeliveryUsername)) {
            toast(R.string.plz_enter_consignee_name);
            return;
        }
        String consigneeTelephoneNumber = mEtConsigneeTelephoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(consigneeTelephoneNumber)) {
            toast(R.string.please_enter_consignee_telephone_number);
            return;
        }
        String shippingAddress = mEtShippingAddress.getText().toString().trim();
        if (TextUtils.isEmpty(shippingAddress)) {
            toast(R.string.please_enter_shipping_address);
            return;
        }
        // Subscribes on the io scheduler and observes on the main thread, so resultSuccess can
        // show a toast, set the result and finish.
        RetrofitHelper.Companion.getInstance().getService().updateShippingAddress(takeDeliveryUsername, consigneeTelephoneNumber, shippingAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Void>(this) {
                    @Override
                    protected void resultSuccess(Void data) {
                        toast(R.string.update_shipping_address_success);
                        Intent intent = new Intent();
                        // The response type is Void, so the returned bean is built from the values
                        // that were sent.
                        ShippingAddressBean shippingAddressBean = new ShippingAddressBean(takeDeliveryUsername, consigneeTelephoneNumber, shippingAddress);
                        intent.putExtra(SHIPPING_ADDRESS_BEAN, shippingAddressBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    /**
     * context must be a BaseActivity, because it is cast to one to start for a result; any other
     * Context throws ClassCastException. A null bean opens the empty add form.
     */
    public static void actionStart(Context context, ShippingAddressBean shippingAddressBean) {
        Intent intent = new Intent(context, UpdateShippingAddressActivity.class);
        intent.putExtra(SHIPPING_ADDRESS_BEAN, shippingAddressBean);
        ((BaseActivity) context).startActivityForResult(intent, UPDATE_SHIPPING_ADDRESS_CODE);
    }
}

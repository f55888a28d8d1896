/*
 * Shows the order confirmation screen for one commodity. The commodity arrives as a serializable
 * Intent extra and fills the product views, while the shipping address is queried from the server
 * and shown when the response returns. mShippingAddressBean is shared by three places: the query
 * callback that fills it, the address row click that passes it to UpdateShippingAddressActivity,
 * and onActivityResult, which replaces it with the edited address. Tapping the commit button posts
 * the skuId and an optional remark and, on success, opens PayOrderActivity with the returned order
 * id.
 */
package com.pelrarel.www.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.R;
import com.pelrarel.www.bean.CommodityBean;
import com.pelrarel.www.bean.ShippingAddressBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.pelrarel.www.utils.Utils;
import com.zhpan.idea.utils.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 确认订单界面
 *
 */

public class ConfirmOrderActivity extends BaseActivity {

    /**
     * Extra key under which actionStart stores the CommodityBean and initData reads it back, so
     * both sides must use this same key.
     */
    public static final String COMMODITY_INFO = "commodity_info";

    @BindView(R.id.tv_username)
    TextView mTvConsigneeName;
    @BindView(R.id.tv_phone_number)
    TextView mTvConsigneeTelephoneNumber;
    @BindView(R.id.tv_address)
    TextView mTvShippingAddress;
    @BindView(R.id.iv_commodity)
    ImageView mIvCommodity;
    @BindView(R.id.tv_commodity_name)
    TextView mTvCommodityName;
    @BindView(R.id.tv_commodity_desc)
    TextView mTvCommodityDesc;
    @BindView(R.id.tv_price)
    TextView mTvCommodityPrice;
    @BindView(R.id.tv_commodity_num)
    TextView mTvCommodityNum;
    @BindView(R.id.et_order_remark)
    EditText mEtOrderRemark;

    private CommodityBean mCommodityBean;
    private ShippingAddressBean mShippingAddressBean;

    /**
     * Entry point for callers. The bean must be Serializable because it travels as an Intent extra
     * and is read back with getSerializableExtra.
     */
    public static void actionStart(Context context, CommodityBean commodityBean) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra(COMMODITY_INFO, commodityBean);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleTextId() {
        return R.string.confirm_order;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comfirm_order;
    }

    @Override
    protected void initData() {
        super.initData();
        // The request is asynchronous and its callback runs later on the main thread. Until the
        // response overwrites it, the empty bean assigned on the next line is what the address row
        // passes to the editor.
        getShippingAddress();
        mShippingAddressBean = new ShippingAddressBean();
        // Must be set before initCommodityInfo and before any commit, because both the order
        // parameters and the payment step read this field.
        mCommodityBean = (CommodityBean) getIntent().getSerializableExtra(COMMODITY_INFO);
        initCommodityInfo(mCommodityBean);
    }

    /**
     * 查询收货地址
     */
    private void getShippingAddress() {
        // Runs the request on the io scheduler and delivers the result on the main thread, so the
        // callback may touch views directly.
        RetrofitHelper.Companion.getInstance().getService().queryShippingAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShippingAddressBean>(this) {
                    @Override
                    protected void resultSuccess(ShippingAddressBean shippingAddressBean) {
                        mShippingAddressBean = shippingAddressBean;
                        // 设置收货人地址
                        setShippingAddress(mShippingAddressBean);
                    }
                });
    }

    private void initCommodityInfo(CommodityBean bean) {
        Utils.INSTANCE.loadImage(this, bean.getFirstImage(), mIvCommodity);
        mTvCommodityName.setText(bean.getSkuName());
        mTvCommodityDesc.setText(bean.getSkuDesc());
        // The format string receives the integral first and the sku price second, in that order.
        mTvCommodityPrice.setText(String.format(getString(R.string.price_format),bean.getIntegral(),bean.getSkuPrice()));
    }

    private void setShippingAddress(ShippingAddressBean shippingAddressBean) {
        mTvConsigneeName.setText(shippingAddressBean.getConsigneeName());
        mTvConsigneeTelephoneNumber.setText(shippingAddressBean.getConsigneeTelephoneNumber());
        mTvShippingAddress.setText(shippingAddressBean.getShippingAddress());
    }

    @OnClick({R.id.ll_take_delivery_of_goods_address, R.id.btn_commit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_take_delivery_of_goods_address:
                // 跳转到收货地址修改界面
                UpdateShippingAddressActivity.actionStart(this, mShippingAddressBean);
                break;
            case R.id.btn_commit_order:
                createCommodityOrder();
                break;
            default:
                break;
        }
    }

    /**
     * 创建商城订单
     */
    private void createCommodityOrder() {
        RetrofitHelper.Companion.getInstance().getService().createCommodityOrder(getCommodityOrderParameters())
                .compose(RxUtil.rxSchedulerHelper(this, true))
                .subscribe(new BaseObserver<Integer>(this){
                    @Override
                    protected void resultSuccess(Integer orderId) {
                        // The price and the order id are passed as strings, the integral as the
                        // bean returns it, and the literal 2 as the last argument.
                        PayOrderActivity.actionStart(ConfirmOrderActivity.this,String.valueOf(mCommodityBean.getSkuPrice()),mCommodityBean.getIntegral(),String.valueOf(orderId),2);
                    }
                });

    }

    private HashMap<String,String> getCommodityOrderParameters(){
        // At most two keys are put: skuId always, and content only when the trimmed remark is
        // non-empty. For example, a remark of three spaces trims to an empty string and is left
        // out.
        HashMap<String,String> map = new HashMap<>(2);
        map.put("skuId",String.valueOf(mCommodityBean.getSkuId()));
        String remark = mEtOrderRemark.getText().toString().trim();
        if (!TextUtils.isEmpty(remark)){
            map.put("content",remark);
        }
        return map;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the current address untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == UpdateShippingAddressActivity.UPDATE_SHIPPING_ADDRESS_CODE) {
            if (data == null) {
                return;
            }
            // The edited address also replaces the shared field, so a later tap on the address row
            // opens the editor with the new values.
            ShippingAddressBean bean = (ShippingAddressBean) data.getSerializableExtra("shipping_address_bean");
            mShippingAddressBean = bean;
            setShippingAddress(bean);
        }
    }
}

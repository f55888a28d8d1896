/*
 * Collects invoice details for one or more orders and submits them. actionStart packs the order
 * ids and order type into the intent. The submit click reads them back and checks each input field
 * in turn, stopping at the first failure with a toast. Only when every check passes does it send
 * the order array and a parameter map to addInvoice. On success it opens MakeOutAnInvoiceActivity
 * and closes this screen.
 */
package com.pelrarel.www.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.R;
import com.pelrarel.www.bean.BaseBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.zhpan.idea.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 要求开发票，提交的界面
 *
 */
public class RequestMakeOutAnInvoiceActivity extends BaseActivity {
    public static final String ORDERS = "orders";
    /**
     * ORDER_TYPE names both the intent extra and the request parameter, so the value written in
     * actionStart reaches the server under the same key.
     */
    public static final String ORDER_TYPE = "orderType";
    public static final String TYPE = "type";
    public static final String TITLE = "title";
    public static final String TAX_SN = "taxSn";
    public static final String PHONE = "phone";
    public static final String MAIL = "mail";
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.et_invoice_title)
    EditText mEtInvoiceTitle;
    @BindView(R.id.et_invoice_duty_paragraph)
    EditText mEtInvoiceDutyParagraph;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_email)
    EditText mEtEmail;


    public static void actionStart(Context context, String[] orders, String orderType){
        Intent intent = new Intent(context,RequestMakeOutAnInvoiceActivity.class);
        intent.putExtra(ORDERS,orders);
        intent.putExtra(ORDER_TYPE,orderType);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_commit_request)
    public void onViewClicked() {
        // The order ids are sent as a separate argument to addInvoice rather than through the
        // parameter map.
        String[] orders = getIntent().getStringArrayExtra(ORDERS);
        Map<String,String> parameter = new HashMap<>(16);
        parameter.put(ORDER_TYPE,getIntent().getStringExtra(ORDER_TYPE));
        // The invoice type comes from the displayed text of a TextView, not from an input field,
        // and it is not validated.
        parameter.put(TYPE,mTvType.getText().toString().trim());

        String title = mEtInvoiceTitle.getText().toString().trim();
        if(TextUtils.isEmpty(title)){
            toast(R.string.invoce_title_not_null);
            return;
        }
        parameter.put(TITLE,title);

        String taxSn = mEtInvoiceDutyParagraph.getText().toString().trim();
        if(TextUtils.isEmpty(taxSn)){
            toast(R.string.invoice_tax_sn_not_null);
            return;
        }
        parameter.put(TAX_SN,taxSn);

        String phone = mEtPhone.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            toast(R.string.phone_not_null);
            return;
        }
        // Only a minimum length is checked. For example, "1380013800" (10 digits) is rejected, and
        // any string of 11 or more characters passes.
        if(phone.length() < 11){
            toast(R.string.phone_num_error);
            return;
        }
        parameter.put(PHONE,phone);

        String email = mEtEmail.getText().toString().trim();
        if(TextUtils.isEmpty(email)){
            toast(R.string.mail_not_null);
            return;
        }
        String regex = "^[\\w.+-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}$";
        if(Pattern.matches(regex,email)){
            parameter.put(MAIL,email);
            RetrofitHelper.Companion.getInstance().getService().addInvoice(orders,parameter)
                    .compose(RxUtil.rxSchedulerHelper(this,true))
                    .subscribe(new BaseObserver<Void>(this) {
                        @Override
                        public void resultError(BaseBean<Void> baseBean) {
                            // The base observer's error handling still runs, and then the
                            // invoice-specific failure message is added.
                            super.resultError(baseBean);
                            toast(R.string.request_invoice_failure);
                        }

                        @Override
                        protected void resultSuccess(Void aVoid) {
                            toast(R.string.request_success);
                            MakeOutAnInvoiceActivity.actionStart(RequestMakeOutAnInvoiceActivity.this);
                            // Finishing after starting the next screen removes this form from the
                            // back stack, so Back does not return to a submitted request.
                            finish();
                        }
                    });
        }else{
            toast(R.string.plz_enter_correct_email);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_request_make_out_an_invoice;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.make_out_an_invoice_request;
    }
}

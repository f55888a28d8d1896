/*
 * Collects a phone number, a verification code and a password typed twice, and checks them
 * locally. It then registers the account and signs in with the same phone and password.
 * onViewClicked stores the trimmed phone and password in fields that register and login read
 * later, so a click must set them before the requests run. A successful login closes the open
 * pages and opens MainActivity with the returned login data. The agreement checkbox and the
 * agreement page go through the same click handler.
 */
package com.pelrarel.www.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.R;
import com.pelrarel.www.bean.LoginBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.pelrarel.www.plus.AgreementActivity;
import com.zhpan.idea.utils.RxUtil;
import com.zhpan.idea.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.tv_send_verification_code)
    TextView mTvSendVerificationCode;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;
    @BindView(R.id.iv_protocol)
    ImageView mIvProtocol;
    @BindView(R.id.tv_zhichong_protocol)
    TextView mTvZhichongProtocol;
    /**
     * Starts as agreed; each tap on the checkbox image flips it and swaps the image.
     */
    private boolean isAgreeProtocol = true;
    private String phone, pwd;
    /**
     * Matches any run of whitespace, so a password with a space anywhere inside is rejected.
     */
    private static Pattern PWD_PATTERN = Pattern.compile("\\s+");

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.register;
    }

    @OnClick({R.id.tv_send_verification_code, R.id.btn_register_and_login, R.id.iv_protocol, R.id.tv_zhichong_protocol})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.tv_send_verification_code:
                // Sending a code also overwrites the phone field, but the register tap reads the
                // box again.
                phone = mEtPhone.getText().toString().trim();
                sendVerificationCode(phone, mTvSendVerificationCode, mEtVerificationCode);
                break;
            case R.id.btn_register_and_login:
                phone = mEtPhone.getText().toString().trim();
                String verificationCode = mEtVerificationCode.getText().toString().trim();
                pwd = mEtPwd.getText().toString().trim();
                String confirmPwd = mEtConfirmPwd.getText().toString().trim();
                // The checks run in this order and stop at the first failure with a toast, so each
                // tap shows one message.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, getString(R.string.phone_not_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(verificationCode)) {
                    Toast.makeText(this, getString(R.string.verification_code_not_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(this, getString(R.string.pwd_not_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Accepts 6 to 16 characters after trimming, with no whitespace inside. For
                // example, "abc12" fails (5 characters), "abc 1234" fails on the space, and
                // "abc12345" passes.
                if (pwd.length() < 6 || pwd.length() > 16 || (PWD_PATTERN.matcher(pwd)).find()) {
                    Toast.makeText(this, getString(R.string.pwd_format), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Compares the trimmed values, so spaces at either end of either box don't matter.
                if (!confirmPwd.equals(pwd)) {
                    Toast.makeText(this, getString(R.string.the_two_passwords_do_not_match), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isAgreeProtocol) {
                    Toast.makeText(this, getString(R.string.plz_agree_zhichong_user_agreement), Toast.LENGTH_SHORT).show();
                    return;
                }
                register(verificationCode);
                break;
            case R.id.iv_protocol:
                isAgreeProtocol = !isAgreeProtocol;
                if (isAgreeProtocol) {
                    mIvProtocol.setImageResource(R.drawable.protocol_selected);
                } else {
                    mIvProtocol.setImageResource(R.drawable.protocol_not_selected);
                }
                break;
            case R.id.tv_zhichong_protocol:
                AgreementActivity.Companion.actionStart(this, 0);
                break;
            default:
                break;
        }
    }

    /**
     * The phone and password come from the fields set in onViewClicked; only the code is passed
     * in. Login starts only after the server accepts the registration.
     */
    private void register(String verificationCode) {
        RetrofitHelper.Companion.getInstance().getService()
                .register(phone, pwd, verificationCode)
                .compose(RxUtil.rxSchedulerHelper(this, "注册中..."))
                .subscribe(new BaseObserver<Void>(this) {

                    @Override
                    protected void resultSuccess(Void data) {
                        ToastUtils.show(R.string.register_success_and_auto_login);
                        login();
                    }
                });
    }

    private void login() {
        RetrofitHelper.Companion.getInstance().getService().login(getLoginParameters())
                .compose(RxUtil.rxSchedulerHelper(this, "登录中..."))
                .subscribe(new BaseObserver<LoginBean>(this) {
                    @Override
                    protected void resultSuccess(LoginBean data) {
                        closeAllPages();
                        MainActivity.actionStart(RegisterActivity.this, data);
                    }
                });
    }

    /**
     * Builds the login parameters under the keys "phone" and "password" from the same fields used
     * for registration.
     */
    private Map<String, String> getLoginParameters() {
        Map<String, String> map = new HashMap<>(16);
        map.put("phone", phone);
        map.put("password", pwd);
        return map;
    }
}

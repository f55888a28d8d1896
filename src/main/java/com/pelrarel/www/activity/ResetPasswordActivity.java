/*
 * Lets a user set a new password after verification, then logs in with it. The phone number and
 * verification code arrive through the intent in initData. The finish button validates both
 * password fields and the agreement checkbox before calling forgetPassword. On success it calls
 * login with the phone and the new password, clears every page, and opens the main screen.
 */
package com.pelrarel.www.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.R;
import com.pelrarel.www.bean.LoginBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.pelrarel.www.plus.AgreementActivity;
import com.zhpan.idea.utils.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码
 *
 */
public class ResetPasswordActivity extends BaseActivity {
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;
    @BindView(R.id.iv_protocol)
    ImageView mIvProtocol;

    private String phone;
    private String verificationCode;//验证码
    /**
     * The agreement starts as accepted, and each tap on the icon flips it.
     */
    private boolean isAgreeProtocol = true;
    /**
     * Kept as a field because login runs later in a callback and builds its parameters from this
     * value.
     */
    private String newPwd;

    @Override
    protected void initData() {
        super.initData();
        phone = getIntent().getStringExtra("phone");
        // Both extras are null if the starting screen did not supply them. They are passed to
        // forgetPassword unchecked.
        verificationCode = getIntent().getStringExtra("verification_code");
    }

    @OnClick({R.id.iv_protocol, R.id.tv_zhichong_protocol, R.id.btn_finish_and_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_protocol:
                // The icon image is switched together with the flag so the picture always matches
                // the stored state.
                isAgreeProtocol = !isAgreeProtocol;
                if (isAgreeProtocol) {
                    mIvProtocol.setImageResource(R.drawable.protocol_selected);
                } else {
                    mIvProtocol.setImageResource(R.drawable.protocol_not_selected);
                }
                break;
            case R.id.tv_zhichong_protocol:
                AgreementActivity.Companion.actionStart(this,0);
                break;
            case R.id.btn_finish_and_login: //完成，自动登录
                newPwd = mEtNewPwd.getText().toString().trim();
                if (TextUtils.isEmpty(newPwd)) {
                    toast(R.string.plz_enter_new_pwd);
                    // Each failed check breaks out of the switch, so no request is sent and only
                    // the first problem is reported.
                    break;
                }

                String confirmPwd = mEtConfirmPwd.getText().toString().trim();
                if (TextUtils.isEmpty(confirmPwd)) {
                    toast(R.string.confirm_pwd_not_null);
                    break;
                }

                // The comparison uses trimmed text, so passwords differing only in leading or
                // trailing spaces are treated as equal.
                if (!confirmPwd.equals(newPwd)) {
                    toast(R.string.the_two_pwd_entered_do_not_match);
                    break;
                }

                if (!isAgreeProtocol) {
                    toast(R.string.plz_agree_zhichong_user_agreement);
                    break;
                }

                // This request uses explicit schedulers and no loading-dialog helper, unlike the
                // login call that follows it.
                RetrofitHelper.Companion.getInstance().getService().forgetPassword(phone, verificationCode, newPwd)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<Void>(this) {
                            @Override
                            protected void resultSuccess(Void aVoid) {
                                toast(R.string.reset_pwd_success_and_auto_login);
                                // Login runs only after the reset succeeded, so the server already
                                // holds the new password when it is used.
                                login();
                            }
                        });
                break;
            default:
                break;
        }
    }

    //重置密码成功，自动登录
    private void login() {
        Map<String,String> parameter = getLoginParameters();
        RetrofitHelper.Companion.getInstance().getService().login(parameter)
                .compose(RxUtil.rxSchedulerHelper(this, true))
                .subscribe(new BaseObserver<LoginBean>(this) {
                    @Override
                    protected void resultSuccess(LoginBean loginBean) {
                        // All earlier pages are closed before the main screen opens, so Back
                        // cannot return to the password flow.
                        closeAllPages();
                        MainActivity.actionStart(ResetPasswordActivity.this, loginBean);
                    }
                });
    }

    private Map<String, String> getLoginParameters() {
        // The map holds only the phone and the new password under the keys the login endpoint
        // reads.
        Map<String,String> parameter = new HashMap<>(16);
        parameter.put("phone", phone);
        parameter.put("password", newPwd);
        return parameter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.reset_passwrod;
    }
}

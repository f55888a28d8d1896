/*
 * First step of password recovery. The user enters a phone number, asks for a verification code,
 * and then moves on to ResetPasswordActivity with the phone and code as extras. This screen checks
 * only that the fields are not empty and does not send the code anywhere itself.
 */
package com.pelrarel.www.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.R;

/**
 * 忘记密码界面
 *
 */

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.tv_send_verification_code)
    TextView mTvSendVerificationCode;

    /**
     * Starts the screen with no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleTextId() {
        return R.string.forget_pwd;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @OnClick({R.id.tv_send_verification_code, R.id.btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_verification_code:
                // The phone number is read fresh on every tap, so edits made after an earlier send
                // are used.
                String phone = mEtPhone.getText().toString().trim();
                // 发送验证码
                sendVerificationCode(phone,mTvSendVerificationCode,mEtVerificationCode);
                break;
            case R.id.btn_next_step:
                phone = mEtPhone.getText().toString().trim();
                String verificationCode = mEtVerificationCode.getText().toString().trim();
                // The phone is checked before the code, so when both are empty only the phone
                // message is shown. The return leaves the whole method, not just the switch.
                if (TextUtils.isEmpty(phone)) {
                    toast(R.string.phone_not_null);
                    return;
                }
                if (TextUtils.isEmpty(verificationCode)) {
                    toast(R.string.verification_code_not_null);
                    return;
                }

                Intent intent = new Intent(this, ResetPasswordActivity.class);
                // ResetPasswordActivity must read these same two keys, phone and
                // verification_code.
                intent.putExtra("phone", phone);
                intent.putExtra("verification_code", verificationCode);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}

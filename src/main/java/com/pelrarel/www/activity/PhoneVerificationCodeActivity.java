/*
 * Second step of phone entry. It shows the number from the "phone" extra and takes a verification
 * code. When the trimmed code is non-empty, it returns RESULT_OK with its own launch intent as
 * data, so PhoneActivity's caller receives the same "phone" extra. An empty code only shows a
 * toast.
 */
package com.pelrarel.www.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.R;

/**
 * 输入验证码界面
 */
public class PhoneVerificationCodeActivity extends BaseActivity {

    /**
     * Set in initData to the launch intent and reused as the result data.
     */
    Intent intent;

    @Override
    protected int getTitleTextId() {
        return R.string.phone_num;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_verification_code;
    }

    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.iv_verification_code_del)
    ImageView mIvVerificationCodeDel;

    @OnClick({R.id.btn_next_step, R.id.iv_verification_code_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                String verificationCode = mEtVerificationCode.getText().toString().trim();
                if (!TextUtils.isEmpty(verificationCode)) {
                    // Any non-empty trimmed code, such as " 42 ", is accepted here without further
                    // checks.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(this, getString(R.string.verification_code_not_null), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_verification_code_del:
                mEtVerificationCode.setText("");
                mIvVerificationCodeDel.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        intent = getIntent();
        String phone = intent.getStringExtra("phone");
        mTvPhoneNum.setText(phone);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mEtVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the field's length, so both typing and the clear icon
                // keep it in step.
                if (s.length() > 0) {
                    mIvVerificationCodeDel.setVisibility(View.VISIBLE);
                } else {
                    mIvVerificationCodeDel.setVisibility(View.GONE);
                }
            }
        });
    }
}

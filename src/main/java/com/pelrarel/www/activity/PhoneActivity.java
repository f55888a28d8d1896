/*
 * First step of entering a phone number: a field whose clear icon shows only while it has text,
 * and a next button. A non-empty trimmed number goes as the "phone" extra to
 * PhoneVerificationCodeActivity under request code 4. An OK result from that screen is passed
 * straight back to this screen's caller before finishing.
 */
package com.pelrarel.www.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.R;

/**
 * 输入手机号，第一步界面
 */
public class PhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @BindView(R.id.iv_phone_del)
    ImageView mIvPhoneDel;

    @Override
    protected int getTitleTextId() {
        return R.string.phone_num;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone;
    }

    @Override
    protected void setListener() {
        super.setListener();
        mEtPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires for the clear icon's own setText(""), so the icon hides whenever the
                // field empties.
                if (s.length() > 0) {
                    mIvPhoneDel.setVisibility(View.VISIBLE);
                } else {
                    mIvPhoneDel.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.btn_next_step, R.id.iv_phone_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                // Only input that is empty after trimming is rejected. " 123 " is sent as "123",
                // and no format check is made.
                String phoneNum = mEtPhoneNum.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneNum)) {
                    Intent intent = new Intent(this, PhoneVerificationCodeActivity.class);
                    intent.putExtra("phone", phoneNum);
                    startActivityForResult(intent, 4);
                } else {
                    Toast.makeText(this, getString(R.string.phone_num_not_null), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_phone_del:
                mEtPhoneNum.setText("");
                mIvPhoneDel.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 4 must match startActivityForResult above. A canceled result leaves this screen
        // open for another try.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}

/*
 * Gets a user name from the user and returns it to the calling screen. A delete icon is shown only
 * while the field holds text, and tapping it clears the field. The next-step button trims the
 * input and refuses an empty result with a toast. Otherwise it sets RESULT_OK with the name under
 * the "name" extra and closes the screen.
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

public class UsernameActivity extends BaseActivity {
    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.iv_username_del)
    ImageView mIvUsernameDel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_username;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.name;
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Only afterTextChanged does work; the other two callbacks are required by the TextWatcher
        // interface and stay empty.
        mEtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This check uses the untrimmed text, so a field holding only spaces still shows
                // the delete icon.
                if (editable.length() > 0) {
                    mIvUsernameDel.setVisibility(View.VISIBLE);
                } else {
                    mIvUsernameDel.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.iv_username_del, R.id.btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_username_del:
                // Clearing the text fires afterTextChanged with length 0, which hides the delete
                // icon again.
                mEtUsername.setText("");
                break;
            case R.id.btn_next_step:
                // Trimming makes whitespace-only input count as empty, so "   " is rejected; "
                // bob " is returned as "bob".
                String username = mEtUsername.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(this, getString(R.string.username_not_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("name", username));
                finish();
                break;
            default:
                break;
        }
    }
}

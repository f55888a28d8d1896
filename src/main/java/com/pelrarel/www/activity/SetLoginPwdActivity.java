/*
 * Changes the logged-in user's password. Each of the three inputs has a delete icon that is
 * visible only while the field has text and clears the field on tap. The save button runs the
 * checks in order: old password, new password, confirmation, then a match between the last two.
 * Only after all checks pass does it call updatePassword with the application's uid. On success it
 * shows a message and logs the user out.
 */
package com.pelrarel.www.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置/修改登录密码
 *
 */
public class SetLoginPwdActivity extends BaseActivity {
    @BindView(R.id.et_old_pwd)
    EditText mEtOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;
    @BindView(R.id.iv_old_pwd_del)
    ImageView mIvOldPwdDel;
    @BindView(R.id.iv_new_pwd_del)
    ImageView mIvNewPwdDel;
    @BindView(R.id.iv_confirm_pwd_del)
    ImageView mIvConfirmPwdDel;

    @OnClick({R.id.iv_old_pwd_del, R.id.iv_new_pwd_del, R.id.iv_confirm_pwd_del, R.id.btn_save_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_old_pwd_del:
                // Clearing the text fires afterTextChanged with an empty value, which hides this
                // same icon.
                mEtOldPwd.setText("");
                break;
            case R.id.iv_new_pwd_del:
                mEtNewPwd.setText("");
                break;
            case R.id.iv_confirm_pwd_del:
                mEtConfirmPwd.setText("");
                break;
            case R.id.btn_save_pwd:
                //校验参数是否合法
                checkParamsValid();
                break;
            default:
                break;
        }
    }

    /**
     * 校验参数是否合法
     */
    private void checkParamsValid() {
        String oldPwd = mEtOldPwd.getText().toString().trim();
        // Each check shows its own toast and returns, so only the first problem is reported and no
        // request is sent.
        if(TextUtils.isEmpty(oldPwd)){
            Toast.makeText(this,getString(R.string.old_pwd_not_null),Toast.LENGTH_SHORT).show();
            return;
        }

        String newPwd = mEtNewPwd.getText().toString().trim();
        if(TextUtils.isEmpty(newPwd)){
            Toast.makeText(this,getString(R.string.new_pwd_not_null),Toast.LENGTH_SHORT).show();
            return;
        }

        String confirmPwd = mEtConfirmPwd.getText().toString().trim();
        if(TextUtils.isEmpty(confirmPwd)){
            Toast.makeText(this,getString(R.string.confirm_pwd_not_null),Toast.LENGTH_SHORT).show();
            return;
        }

        // Compares trimmed values. For example, "abc " and "abc" count as matching.
        if(!newPwd.equals(confirmPwd)){
            Toast.makeText(this,getString(R.string.the_two_pwd_entered_do_not_match),Toast.LENGTH_SHORT).show();
            return;
        }
        //校验通过，调接口修改
        RetrofitHelper.Companion.getInstance().getService().updatePassword(ChargingApplication.getInstance().getUid(),
                oldPwd,newPwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Void>(this) {
                    @Override
                    protected void resultSuccess(Void aVoid) {
                        toast(R.string.modify_password_success);
                        //修改成功，退出登录到登录界面，重新登录
                        logout();
                    }
                });

    }

    @Override
    protected void setListener() {
        super.setListener();
        // Each field is linked to its own icon. Without these calls the icons would keep their
        // layout visibility regardless of input.
        setEditTextDelListener(mEtOldPwd,mIvOldPwdDel);
        setEditTextDelListener(mEtNewPwd,mIvNewPwdDel);
        setEditTextDelListener(mEtConfirmPwd,mIvConfirmPwdDel);
    }

    /**
     * 监听editText输入框，动态设置删除图标的显示与隐藏
     * @param editText editText
     * @param ivDel 删除图标
     */
    private void setEditTextDelListener(EditText editText,ImageView ivDel) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The check runs after every edit. A length of 0, including after a delete tap,
                // hides the icon with GONE, so it takes no space.
                if(editable.length() > 0){
                    ivDel.setVisibility(View.VISIBLE);
                }else{
                    ivDel.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_login_pwd;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.set_login_pwd;
    }
}

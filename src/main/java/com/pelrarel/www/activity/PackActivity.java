/*
 * Form for requesting a charging pile build. The user types a name, phone, address and reason, and
 * picks in HavePileActivity whether they already have a pile. That pick comes back through
 * onActivityResult into havePile and the label. The submit button trims the text fields, maps
 * havePile to 1 or 0, and sends everything through addPack. On success it shows a toast and
 * finishes the activity.
 */
package com.pelrarel.www.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.R;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 建桩
 *
 */
public class PackActivity extends BaseActivity {

    @BindView(R.id.et_request_username)
    EditText mEtRequestUsername;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_have_pile)
    TextView mTvHavePile;
    @BindView(R.id.pack_address)
    EditText mPackAddress;
    @BindView(R.id.et_request_reason)
    EditText mEtRequestReason;

    /**
     * Text returned by HavePileActivity; it stays null until a pick is made.
     */
    String havePile;

    /**
     * Request code that links onActivityResult to the HavePileActivity launch.
     */
    public static final int HAVE_PILE = 0x11;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pack;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.build_charging_piles;
    }

    @OnClick({R.id.btn_commit_request, R.id.tv_have_pile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit_request:
                String requestUsername = mEtRequestUsername.getText().toString().trim();
                String phone = mEtPhone.getText().toString().trim();
                // Only the exact string 是 maps to 1. Any other value maps to 0, including null
                // when nothing was picked, because the constant is the receiver of equals.
                int havePileType = "是".equals(havePile) ? 1 : 0;
                String packAddress = mPackAddress.getText().toString().trim();
                String requestReason = mEtRequestReason.getText().toString().trim();

                // The request runs on the IO scheduler and is observed on the main thread, so
                // toast and finish may touch the UI.
                RetrofitHelper.Companion.getInstance().getService()
                        .addPack(requestUsername, phone, havePileType, packAddress, requestReason)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<Void>(this) {
                            @Override
                            protected void resultSuccess(Void aVoid) {
                                toast(R.string.request_success);
                                finish();
                            }
                        });


                break;
            case R.id.tv_have_pile:
                startActivityForResult(new Intent(this, HavePileActivity.class), HAVE_PILE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK are checked, so cancelling the picker leaves the
        // previous choice and label unchanged.
        if (requestCode == HAVE_PILE && resultCode == RESULT_OK) {
            havePile = data.getStringExtra("have_pile");
            mTvHavePile.setText(havePile);
        }
    }
}

package com.pelrarel.www.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.constant.Constants;
import com.pelrarel.www.constant.SpConstants;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.pelrarel.www.utils.StatusBarUtils;
import com.pelrarel.www.utils.TimeCount;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.zhpan.idea.utils.RxUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for activities: sets getLayoutId() as content, binds views, sets the title bar, then runs
 * initView, initData and setListener in that order. Keeps every live page in a static list so
 * closeAllPages can finish them all.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    private static final List<BaseActivity> sPages = new ArrayList<>();

    /**
     * Requests made through BaseObserver add their Disposable here; it is cleared on destroy.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    protected Context mContext;
    /**
     * The user id at the time the page was created.
     */
    int uid;

    @Nullable
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @Nullable
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding comes before the hooks so subclass fields are already set when initView runs.
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        uid = ChargingApplication.getInstance().getUid();
        sPages.add(this);
        setTitleBar();
        initView();
        initData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sPages.remove(this);
        mCompositeDisposable.clear();
        mUnbinder.unbind();
    }

    private void setTitleBar() {
        // Layouts without the status bar placeholder keep the system bar as it is.
        if (mViewStatusBar != null) {
            StatusBarUtils.INSTANCE.setTranslucentStatus(this);
            ViewGroup.LayoutParams layoutParams = mViewStatusBar.getLayoutParams();
            layoutParams.height = StatusBarUtils.INSTANCE.getStatusBarHeight(this);
            mViewStatusBar.setLayoutParams(layoutParams);
        }
        // 0 means the page has no title.
        if (mTvTitle != null && getTitleTextId() != 0) {
            mTvTitle.setText(getTitleTextId());
        }
    }

    protected abstract int getLayoutId();

    protected abstract int getTitleTextId();

    protected void initView() {}

    protected void initData() {}

    protected void setListener() {}

    @Optional
    @OnClick(R.id.fl_back)
    void onBackClicked() {
        finish();
    }

    /**
     * Finishes every live page, e.g. before a fresh MainActivity is opened after login.
     */
    static void closeAllPages() {
        for (BaseActivity page : new ArrayList<>(sPages)) {
            page.finish();
        }
    }

    /**
     * Clears the session, the cookie and the cached user info, then opens a fresh, logged-out
     * MainActivity.
     */
    public void logout() {
        ChargingApplication application = ChargingApplication.getInstance();
        application.setLogin(false);
        application.setUid(SpConstants.UID_DEFAULT);
        application.setLoginBean(null);
        application.setCookie("");
        getSharedPreferences(SpConstants.USER, MODE_PRIVATE).edit().clear().apply();
        closeAllPages();
        startActivity(new Intent(this, MainActivity.class));
    }

    protected void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dims the window behind a popup (e.g. 0.7f) and restores it (1f).
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * The picked images come back to onActivityResult with request code 0 and result code 1004.
     */
    void gotoImagePicker() {
        startActivityForResult(new Intent(this, ImageGridActivity.class), Constants.IMAGE_PICKER);
    }

    /**
     * Asks the server to text a code to the phone, then counts down 60 s on the send button.
     */
    protected void sendVerificationCode(String phone, TextView tvSend, EditText etCode) {
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.phone_not_null);
            return;
        }
        RetrofitHelper.Companion.getInstance().getService().sendMessage(phone)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseObserver<Void>(this) {
                    @Override
                    protected void resultSuccess(Void data) {
                        new TimeCount(60000, 1000, tvSend).start();
                        etCode.requestFocus();
                    }
                });
    }
}

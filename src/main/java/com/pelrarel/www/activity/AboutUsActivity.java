/*
 * Fetches the about-us text once when the page starts and puts it straight into the content view.
 * A failed request shows the connection-error toast instead.
 */
package com.pelrarel.www.activity;

import android.widget.TextView;

import com.pelrarel.www.R;
import com.pelrarel.www.net.RetrofitHelper;
import com.zhpan.idea.utils.RxUtil;

/**
 * Shows the about-us text that queryAboutUs returns.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.about_us;
    }

    @Override
    protected void initData() {
        super.initData();
        TextView tvContent = findViewById(R.id.tv_content);
        // The subscription joins mCompositeDisposable, so BaseActivity's onDestroy disposes it,
        // and a late reply cannot reach the view of a closed page.
        mCompositeDisposable.add(RetrofitHelper.Companion.getInstance().getService().queryAboutUs()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(tvContent::setText, throwable -> toast(R.string.connect_error)));
    }
}

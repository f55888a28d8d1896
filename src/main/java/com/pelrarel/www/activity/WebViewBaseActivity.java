/*
 * Opened through actionStart with a URL. It enables JavaScript, keeps navigation inside the
 * WebView and loads the page once in initData, while the progress bar tracks loading.
 */
package com.pelrarel.www.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.pelrarel.www.R;

/**
 * Shows the web page given as the "url" extra; the bar above it shows the loading progress.
 */
public class WebViewBaseActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.pb)
    ProgressBar mPb;

    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, WebViewBaseActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view_base;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.news_title;
    }

    @Override
    protected void initData() {
        super.initData();
        // JavaScript is turned on before loadUrl, so it already applies to the first page.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this view instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mPb.setProgress(newProgress);
                // The bar hides only at 100 and reappears below that, so it shows again for every
                // later page load in the same view.
                mPb.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}

/*
 * Shows one HomeActivityBean from the launching intent by putting its title and content into two
 * text views. actionStart packs the bean as a Serializable extra under NEWS, and initView reads it
 * back, so the activity must be started through actionStart or with that extra present.
 */
package com.pelrarel.www.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrarel.www.R;
import com.pelrarel.www.bean.HomeActivityBean;

/**
 * 消息 Activity
 *
 *
 */
public class NewsActivity extends BaseActivity {

    /**
     * Intent extra key shared by actionStart and initView.
     */
    public static final String NEWS = "NEWS";
    @BindView(R.id.tv_news_title)
    TextView mTvNewsTitle;
    @BindView(R.id.text_view)
        TextView mTvDate;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public static void actionStart(Context context, HomeActivityBean activityBean) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra(NEWS, activityBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initView() {
        super.initView();
        // getSerializableExtra returns null if the extra is absent, so the setText calls below
        // depend on the activity having been started with the bean.
        HomeActivityBean activityBean = (HomeActivityBean) getIntent().getSerializableExtra(NEWS);
        mTvNewsTitle.setText(activityBean.getActivityTitle());
        mTvContent.setText(activityBean.getActivityContent());
    }

    @Override
    protected int getTitleTextId() {
        return R.string.news_title;
    }


}

/*
 * Shows one message passed in the intent under the key msg_bean and marks it as read on the
 * server. initView fills the title, formatted time and body from the bean. initData then reports
 * the message id and, on success, sends the local broadcast msg_read for other screens to react
 * to.
 */
package com.pelrarel.www.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.bean.MsgBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.pelrarel.www.utils.Utils;
import com.zhpan.idea.utils.RxUtil;

public class MsgDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_msg_title)
    TextView mTvMsgTitle;
    @BindView(R.id.text_view)
    TextView mTvDate;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private MsgBean mMsgBean;

    @Override
    protected void initView() {
        super.initView();
        // The bean must be in the intent. initData also reads mMsgBean, so initView has to run
        // first.
        mMsgBean = getIntent().getParcelableExtra("msg_bean");
        mTvMsgTitle.setText(mMsgBean.getTitle());
        // The time is shown as two-digit year, month and day, then 24-hour time with seconds.
        mTvDate.setText(Utils.INSTANCE.timeStamp2Date(mMsgBean.getAddTime(), "yy-MM-dd HH:mm:ss"));
        mTvContent.setText(mMsgBean.getPushMessageContent());
    }

    @Override
    protected void initData() {
        super.initData();
        RetrofitHelper
                .Companion
                .getInstance()
                .getService()
                .readMsg(ChargingApplication.getInstance().getUid(), mMsgBean.getPushMessageId())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseObserver<Void>(this) {
                    @Override
                    protected void resultSuccess(Void aVoid) {
                        // The broadcast goes only through LocalBroadcastManager, so only receivers
                        // inside this app registered for msg_read get it.
                        Intent intent = new Intent("msg_read");
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_details;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.msg_details;
    }
}

/*
 * Lists the user's messages page by page through the base list activity and lets a message be
 * deleted from a context menu. queryList fetches page pageNo and passes its content to
 * dealListData. createMenu is called with a message id and a row position; it stores them and adds
 * the single delete item. Choosing any context item then sends delMsg for the stored id and, on
 * success, removes that row from the adapter.
 */
package com.pelrarel.www.activity;

import android.view.Menu;
import android.view.MenuItem;

import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.adpter.BaseAdapter;
import com.pelrarel.www.adpter.MsgAdapter;
import com.pelrarel.www.bean.ListBean;
import com.pelrarel.www.bean.MsgBean;
import com.pelrarel.www.constant.Constants;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseListObserver;
import com.pelrarel.www.net.observer.BaseObserver;
import com.zhpan.idea.utils.RxUtil;

import java.util.ArrayList;

public class MsgActivity extends BaseListActivity {
    /**
     * Set by createMenu and read by delMsg. They describe the last row whose menu was opened.
     */
    private int msgId;
    private int itemPosition;

    @Override
    protected BaseAdapter getAdapter() {
        return new MsgAdapter(this, new ArrayList<>());
    }

    @Override
    protected void queryList() {
        RetrofitHelper
                .Companion
                .getInstance()
                .getService()
                .queryMsg(ChargingApplication.getInstance().getUid(), pageNo, Constants.PAGE_SIZE_DEFAULT)
                .compose(RxUtil.rxSchedulerHelper(this, R.string.load_msg_list))
                .subscribe(new BaseListObserver<ListBean<MsgBean>>(this, action) {
                    @Override
                    protected void resultSuccess(ListBean<MsgBean> bean) {
                        // The empty-list text is set only when the base activity has that view.
                        if (null != mTvNoData) {
                            mTvNoData.setText(R.string.no_msg);
                        }
                        mBaseListActivity.dealListData(bean.getContent());
                    }
                });
    }

    public void createMenu(Menu menu, int msgId, int itemPosition) {
        this.msgId = msgId;
        this.itemPosition = itemPosition;
        // Adds one item with group, id and order all 0.
        menu.add(0, 0, 0, "删除");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        delMsg();
        return super.onContextItemSelected(item);
    }

    private void delMsg() {
        RetrofitHelper
                .Companion
                .getInstance()
                .getService()
                .delMsg(msgId)
                .compose(RxUtil.rxSchedulerHelper(this, R.string.del_msg))
                .subscribe(new BaseObserver<Void>(mContext) {
                    @Override
                    protected void resultSuccess(Void aVoid) {
                        toast(R.string.del_msg_success);
                        ((MsgAdapter) mAdapter).remove(itemPosition);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.msg;
    }
}

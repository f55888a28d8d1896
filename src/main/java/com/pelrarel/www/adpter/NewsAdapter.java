/*
 * Lists home-page activity entries with BaseQuickAdapter, and each row shows an image, a title and
 * a source. convert fills a row and stores its bean as the row's tag. The shared onClick reads
 * that tag back, reports the entry as read and opens the entry's URL in WebViewBaseActivity.
 */
package com.pelrarel.www.adpter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrarel.www.R;
import com.pelrarel.www.activity.WebViewBaseActivity;
import com.pelrarel.www.bean.HomeActivityBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.utils.Utils;
import com.zhpan.idea.utils.RxUtil;

import java.util.List;

/**
 * 首页动态适配器
 */
public class NewsAdapter extends BaseQuickAdapter<HomeActivityBean, BaseViewHolder> implements View.OnClickListener {

    public NewsAdapter(List<HomeActivityBean> data) {
        super(R.layout.item_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivityBean item) {
        Utils.INSTANCE.loadRoundRectangleImage(mContext, item.getFirstUrl(), helper.getView(R.id.iv_news));
        helper.setText(R.id.tv_news_title, item.getActivityTitle())
                .setText(R.id.tv_news_from, item.getActivitySrc());
        helper.itemView.setOnClickListener(this);
        // The tag is how onClick, which all rows share, knows which entry was tapped. It is reset
        // on every bind because rows are reused.
        helper.itemView.setTag(item);
        // The divider is hidden only under the last item. With three items, position 2 equals 3 -
        // 1 and its divider goes, while positions 0 and 1 keep theirs.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.view_divide, false);
        } else {
            helper.setGone(R.id.view_divide, true);
        }
    }

    @Override
    public void onClick(View v) {
        HomeActivityBean bean = (HomeActivityBean) v.getTag();
        // Marks the activity as read. The result is not awaited, so the page opens straight away,
        // and a failed mark is dropped.
        RetrofitHelper.Companion.getInstance().getService().readActivity(bean.getActivityId())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> { }, error -> { });

        WebViewBaseActivity.actionStart(mContext, bean.getActivityUrl());
    }
}

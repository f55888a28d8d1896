/*
 * Binds each plus-membership rule to an item_plus row. bizdictKey becomes the name, bizdictTitle
 * the description, and bizdictName the image loaded into the icon.
 */
package com.pelrarel.www.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrarel.www.R;
import com.pelrarel.www.plus.PlusMemberDescBean;
import com.pelrarel.www.utils.Utils;

import java.util.List;

public class QuickAdapter extends BaseQuickAdapter<PlusMemberDescBean, BaseViewHolder> {

    public QuickAdapter(List<PlusMemberDescBean> mList) {
        super(R.layout.item_plus, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlusMemberDescBean item) {
        helper.setText(R.id.tv_plus_rule_name, item.getBizdictKey())
                .setText(R.id.tv_plus_rule_desc, item.getBizdictTitle());
        Utils.INSTANCE.loadImage(mContext, item.getBizdictName(), helper.getView(R.id.iv_plus_rule_icon));
    }
}

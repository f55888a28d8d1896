/*
 * Fills the view fields of a CommentAdapter.CommentListViewHolder from its row view and clears
 * them again. The constructor looks up each of the six views by id in source and assigns it to the
 * holder. unbind later drops the holder reference and nulls every field, so it can run only once
 * per binding.
 */
package com.pelrarel.www.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrarel.www.R;
import com.pelrarel.www.widget.Star;

public class CommentAdapter$CommentListViewHolder_ViewBinding implements Unbinder {
    private CommentAdapter.CommentListViewHolder target;

    public CommentAdapter$CommentListViewHolder_ViewBinding(CommentAdapter.CommentListViewHolder target, View source) {
        this.target = target;

        // Each lookup stops with an error naming the field if the id is missing from the row
        // layout or holds another view type.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvName'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTvDate'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
        target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", Star.class);
    }

    @Override
    public void unbind() {
        CommentAdapter.CommentListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvDate = null;
        target.mTvContent = null;
        target.mTvRate = null;
        target.mStar = null;
    }
}

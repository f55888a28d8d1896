/*
 * Attaches the message row's title, content and date text views and its unread marker to a
 * MsgAdapter.MsgViewHolder, and nulls them again on unbind. The marker is looked up as a plain
 * View, so any widget with the view_have_msg id satisfies it.
 */
package com.pelrarel.www.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class MsgAdapter$MsgViewHolder_ViewBinding implements Unbinder {
  private MsgAdapter.MsgViewHolder target;

  public MsgAdapter$MsgViewHolder_ViewBinding(MsgAdapter.MsgViewHolder target, View source) {
    this.target = target;

    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTvDate'", TextView.class);
    target.mViewHaveMsg = Utils.findRequiredView(source, R.id.view_have_msg, "field 'mViewHaveMsg'");
  }

  @Override
  public void unbind() {
    MsgAdapter.MsgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsg = null;
    target.mTvContent = null;
    target.mTvDate = null;
    target.mViewHaveMsg = null;
  }
}

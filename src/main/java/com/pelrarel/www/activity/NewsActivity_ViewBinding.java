/*
 * Binds NewsActivity's three TextView fields to views by resource id on top of the base binding,
 * and clears them again in unbind.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class NewsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewsActivity target;

  public NewsActivity_ViewBinding(NewsActivity target) {
    // With no explicit root, the lookup searches the window's decor view, which is the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
    // layout mismatch shows up at bind time.
    target.mTvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTvNewsTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTvDate'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // A second unbind call fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNewsTitle = null;
    target.mTvDate = null;
    target.mTvContent = null;

    super.unbind();
  }
}

/*
 * Binds NewsActivity's title text, its view pager and its sliding tab layout, and makes the
 * header's back view call target.onViewClick. unbind clears all three fields and removes the one
 * listener, and fails if it is called twice.
 */
package com.dranemex.hbggfw.mvpview.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dranemex.hbggfw.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  private View headerTitleLeftView;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup below throws if its id is missing from the layout or names a view of another
    // type.
    target.content = Utils.findRequiredViewAsType(source, R.id.header_title_content, "field 'content'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.activity_news_vp, "field 'vp'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_news_tl, "field 'mTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.header_title_left, "method 'onViewClick'");
    headerTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.vp = null;
    target.mTabLayout = null;

    // Only the back view ever received a listener, so it is the only one that needs detaching.
    headerTitleLeftView.setOnClickListener(null);
    headerTitleLeftView = null;
  }
}

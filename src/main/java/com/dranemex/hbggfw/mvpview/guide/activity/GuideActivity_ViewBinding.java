/*
 * Binds GuideActivity's header title, list and refresh layout to its fields and sends clicks on
 * the header left button to onViewClick. That button is stored here so unbind can remove its
 * listener. unbind clears the fields and throws IllegalStateException if it is called again.
 */
package com.dranemex.hbggfw.mvpview.guide.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dranemex.hbggfw.R;

public class GuideActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null to detect a repeated unbind.
   */
  private GuideActivity target;

  private View headerTitleLeftView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.header_title_content, "field 'content'", TextView.class);
    // These ids carry the guide screen's own prefix, unlike the collect and history bindings,
    // which share ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_guide_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_guide_refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The left header button is kept only so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.header_title_left, "method 'onViewClick'");
    headerTitleLeftView = view;
    // The debouncing listener lets only the first of several rapid taps reach onViewClick.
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
    GuideActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removes the listener, because it holds a reference to the activity.
    headerTitleLeftView.setOnClickListener(null);
    headerTitleLeftView = null;
  }
}

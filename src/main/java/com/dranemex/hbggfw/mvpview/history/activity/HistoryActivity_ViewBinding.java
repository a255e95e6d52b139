/*
 * Binds HistoryActivity's list, refresh layout, title, select-all header button and delete bar to
 * its fields. Clicks on the header left and right buttons and on the cancel and delete buttons are
 * routed to onViewClick. The clickable views are kept here so that unbind can remove their
 * listeners after clearing the fields. A second unbind throws IllegalStateException.
 */
package com.dranemex.hbggfw.mvpview.history.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dranemex.hbggfw.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HistoryActivity target;

  /**
   * These four references exist only so unbind can remove their click listeners.
   */
  private View headerTitleLeftView;
  private View headerTitleRightView;
  private View activityCollectTvCancelView;
  private View activityCollectTvDeleteView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    // Uses the same refresh and list ids as CollectActivity's binding, so both screens can share
    // one layout structure.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_history_refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_history_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.header_title_content, "field 'content'", TextView.class);
    // One lookup fills the rlAll field and attaches its click handler. The lookup throws if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.header_title_right, "field 'rlAll' and method 'onViewClick'");
    target.rlAll = Utils.castView(view, R.id.header_title_right, "field 'rlAll'", RelativeLayout.class);
    headerTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The delete bar, cancel button and delete button all use ids prefixed for the collect screen,
    // which the same ids in CollectActivity's binding also use.
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.activity_collect_llDelete, "field 'llDelete'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.header_title_left, "method 'onViewClick'");
    headerTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The cancel and delete buttons both go to the same onViewClick, which must tell them apart by
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.activity_collect_tvCancel, "method 'onViewClick'");
    activityCollectTvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Like the other handlers here, a quick double tap calls onViewClick once.
    view = Utils.findRequiredView(source, R.id.activity_collect_tvDelete, "method 'onViewClick'");
    activityCollectTvDeleteView = view;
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
    HistoryActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view field set in the constructor, so the activity holds no views after
    // unbinding.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.content = null;
    target.rlAll = null;
    target.llDelete = null;

    // Removes the listeners, because each anonymous listener references the activity.
    headerTitleLeftView.setOnClickListener(null);
    headerTitleLeftView = null;
    headerTitleRightView.setOnClickListener(null);
    headerTitleRightView = null;
    activityCollectTvCancelView.setOnClickListener(null);
    activityCollectTvCancelView = null;
    activityCollectTvDeleteView.setOnClickListener(null);
    activityCollectTvDeleteView = null;
  }
}

/*
 * Binds CollectActivity's views. Each required view is found by id under the source root and
 * stored in the activity's fields. Clicks on the header left and right buttons and on the cancel
 * and delete buttons are routed to onViewClick. The clickable views are kept here so that unbind
 * can remove their listeners. unbind also clears the activity's fields, and a second call throws
 * IllegalStateException.
 */
package com.dranemex.hbggfw.mvpview.collect.activity;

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

public class CollectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CollectActivity target;

  /**
   * These four references exist only so unbind can remove their click listeners.
   */
  private View headerTitleLeftView;
  private View headerTitleRightView;
  private View activityCollectTvCancelView;
  private View activityCollectTvDeleteView;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    // Searches the window's decor view, so the activity's content must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the rlAll field and its click handler. findRequiredView throws if the
    // id is absent, and the description string is used in that error message.
    view = Utils.findRequiredView(source, R.id.header_title_right, "field 'rlAll' and method 'onViewClick'");
    target.rlAll = Utils.castView(view, R.id.header_title_right, "field 'rlAll'", RelativeLayout.class);
    headerTitleRightView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The refresh and list views use ids named after the history screen, so this layout shares
    // those ids with it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_history_refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_history_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.activity_collect_llDelete, "field 'llDelete'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.header_title_content, "field 'content'", TextView.class);
    // The left header button gets a click handler but no field, so this binding is its only
    // reference.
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
    // Copying to a local first lets the field be cleared at once, so a second call fails the null
    // check.
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field set in the constructor, so the activity holds no views after
    // unbinding.
    target.rlAll = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.llDelete = null;
    target.content = null;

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

/*
 * Connects DownLoadActivity to its views. The constructor looks up the three required views and
 * routes back-button clicks to onViewClick, and unbind undoes all of it once.
 */
package com.dranemex.hbggfw.mvpview.download.activity;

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

public class DownLoadActivity_ViewBinding implements Unbinder {
  private DownLoadActivity target;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view2131165379;

  @UiThread
  public DownLoadActivity_ViewBinding(DownLoadActivity target) {
    // Searches the whole activity window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLoadActivity_ViewBinding(final DownLoadActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.header_title_content, "field 'content'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_guide_refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_guide_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_title_left, "method 'onViewClick'");
    view2131165379 = view;
    // A debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onViewClick once.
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
    DownLoadActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Detaching the listener stops the view from keeping a reference to the activity through the
    // anonymous class.
    view2131165379.setOnClickListener(null);
    view2131165379 = null;
  }
}

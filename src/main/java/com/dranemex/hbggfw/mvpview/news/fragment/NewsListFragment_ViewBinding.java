/*
 * Binds NewsListFragment's RecyclerView and refresh layout fields from the root view the caller
 * passes in, and nulls them again on unbind.
 */
package com.dranemex.hbggfw.mvpview.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dranemex.hbggfw.R;

public class NewsListFragment_ViewBinding implements Unbinder {
  private NewsListFragment target;

  @UiThread
  public NewsListFragment_ViewBinding(final NewsListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_newsList_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout is looked up by its RefreshLayout interface type, so the view in the
    // layout must implement that interface or the cast check throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_newsList_refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

/*
 * Binds HomeSearchActivity's search box, result list and refresh layout, and routes clicks on the
 * back and search views to target.onViewClick. Both click views are stored so that unbind can
 * remove their listeners. unbind also nulls the three fields and throws on a second call.
 */
package com.dranemex.hbggfw.mvpview.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dranemex.hbggfw.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View activityHomeSearchRlBackView;
  private View activityHomeSearchRlSearchView;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.activity_homeSearch_edtSearch, "field 'edtSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_homeSearch_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_homeSearch_refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The back view and the search view share the same handler, which must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.activity_homeSearch_rlBack, "method 'onViewClick'");
    activityHomeSearchRlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The debouncing listener means a quick double tap on search starts at most one onViewClick
    // call per main-thread pass.
    view = Utils.findRequiredView(source, R.id.activity_homeSearch_rlSearch, "method 'onViewClick'");
    activityHomeSearchRlSearchView = view;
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
    HomeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's search fields are null, so code that runs later must not touch
    // them.
    target.edtSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    activityHomeSearchRlBackView.setOnClickListener(null);
    activityHomeSearchRlBackView = null;
    activityHomeSearchRlSearchView.setOnClickListener(null);
    activityHomeSearchRlSearchView = null;
  }
}

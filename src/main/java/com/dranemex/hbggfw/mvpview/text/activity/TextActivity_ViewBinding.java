/*
 * Wires TextActivity's view fields and its onViewClick handler to the views under a layout root,
 * and undoes that wiring in unbind. The constructor looks each view up by id, assigns it to the
 * activity and keeps the two clickable views so their listeners can be removed later. unbind may
 * run only once.
 */
package com.dranemex.hbggfw.mvpview.text.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dranemex.hbggfw.R;

public class TextActivity_ViewBinding implements Unbinder {
  private TextActivity target;

  private View llTypeView;
  private View headerTitleLeftView;

  @UiThread
  public TextActivity_ViewBinding(TextActivity target) {
    // With only an activity given, the window's decor view is the search root, so any id in the
    // whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextActivity_ViewBinding(final TextActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the field is never left silently null.
    target.content = Utils.findRequiredViewAsType(source, R.id.header_title_content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_text_llType, "field 'llType' and method 'onViewClick'");
    target.llType = Utils.castView(view, R.id.activity_text_llType, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.type = Utils.findRequiredViewAsType(source, R.id.activity_text_tvType, "field 'type'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_text_refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_text_recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    TextActivity target = this.target;
    // target is set to null first, so a second unbind fails at this check instead of touching the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.llType = null;
    target.type = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    llTypeView.setOnClickListener(null);
    llTypeView = null;
    headerTitleLeftView.setOnClickListener(null);
    headerTitleLeftView = null;
  }
}

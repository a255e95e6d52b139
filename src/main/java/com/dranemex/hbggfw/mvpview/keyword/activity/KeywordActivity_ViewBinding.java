/*
 * Connects the keyword activity to its layout: four fields are looked up by id and assigned, and
 * three clickable ids are routed to the activity's onViewClick. unbind reverses every assignment.
 * Each lookup is a required view, so a layout missing any of these ids fails while binding rather
 * than later.
 */
package com.dranemex.hbggfw.mvpview.keyword.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.hbggfw.R;

public class KeywordActivity_ViewBinding implements Unbinder {
  private KeywordActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View headerTitleRightView;

  private View keywordResetView;

  private View keywordSaveView;

  @UiThread
  public KeywordActivity_ViewBinding(KeywordActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeywordActivity_ViewBinding(final KeywordActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.header_title_content, "field 'titleView'", TextView.class);
    target.leftView = Utils.findRequiredViewAsType(source, R.id.header_title_left, "field 'leftView'", RelativeLayout.class);
    target.closeView = Utils.findRequiredViewAsType(source, R.id.header_title_icon_right, "field 'closeView'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.keyword_recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_title_right, "method 'onViewClick'");
    headerTitleRightView = view;
    // Butter Knife's debouncing listener drops a click that arrives right after another one, so a
    // double tap does not finish or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyword_reset, "method 'onViewClick'");
    keywordResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyword_save, "method 'onViewClick'");
    keywordSaveView = view;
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
    KeywordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.leftView = null;
    target.closeView = null;
    target.recyclerView = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    headerTitleRightView.setOnClickListener(null);
    headerTitleRightView = null;
    keywordResetView.setOnClickListener(null);
    keywordResetView = null;
    keywordSaveView.setOnClickListener(null);
    keywordSaveView = null;
  }
}

/*
 * Binds MeFragment's head, name and llManage fields and routes clicks on five views to
 * target.onViewClick. Unlike the activity bindings, this class has only the two-argument
 * constructor, so the caller must pass the fragment's inflated root view. The five click views are
 * kept in fields so that unbind can remove their listeners and release target; unbind throws if it
 * is called a second time.
 */
package com.dranemex.hbggfw.mvpview.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.hbggfw.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  private View fragmentMeLlHistoryView;
  private View fragmentMeLlManageView;
  private View fragmentMeLlCollectView;
  private View fragmentMeTvNameView;
  private View fragmentMeLlSettingView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.fragment_me_iconHead, "field 'head'", ImageView.class);
    // The name text view is both a bound field and a click source; the llManage row is handled the
    // same way just below.
    view = Utils.findRequiredView(source, R.id.fragment_me_tvName, "field 'name' and method 'onViewClick'");
    target.name = Utils.castView(view, R.id.fragment_me_tvName, "field 'name'", TextView.class);
    fragmentMeTvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_me_llManage, "field 'llManage' and method 'onViewClick'");
    target.llManage = Utils.castView(view, R.id.fragment_me_llManage, "field 'llManage'", LinearLayout.class);
    fragmentMeLlManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The history, collect and setting rows get click handling only; the fragment has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.fragment_me_llHistory, "method 'onViewClick'");
    fragmentMeLlHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_me_llCollect, "method 'onViewClick'");
    fragmentMeLlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_me_llSetting, "method 'onViewClick'");
    fragmentMeLlSettingView = view;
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
    // Once target is nulled, a repeated unbind fails at the null check instead of nulling fields
    // twice.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.llManage = null;

    // Removing the listeners matters because each anonymous listener holds target; a view that
    // stays alive would otherwise keep the fragment alive.
    fragmentMeLlHistoryView.setOnClickListener(null);
    fragmentMeLlHistoryView = null;
    fragmentMeLlManageView.setOnClickListener(null);
    fragmentMeLlManageView = null;
    fragmentMeLlCollectView.setOnClickListener(null);
    fragmentMeLlCollectView = null;
    fragmentMeTvNameView.setOnClickListener(null);
    fragmentMeTvNameView = null;
    fragmentMeLlSettingView.setOnClickListener(null);
    fragmentMeLlSettingView = null;
  }
}

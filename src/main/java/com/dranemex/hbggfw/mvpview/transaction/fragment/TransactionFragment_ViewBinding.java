/*
 * Wires TransactionFragment's @BindView fields and its onViewClick handler to views found in a
 * given root view, and removes those links again in unbind. The constructor looks up each view by
 * id and fails if a required one is missing. It keeps the four clickable views in fields so unbind
 * can detach their listeners. Only one unbind is allowed per instance.
 */
package com.dranemex.hbggfw.mvpview.transaction.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dranemex.hbggfw.R;

public class TransactionFragment_ViewBinding implements Unbinder {
  private TransactionFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View view2131165537;

  private View view2131165362;

  private View view2131165536;

  private View view2131165538;

  @UiThread
  public TransactionFragment_ViewBinding(final TransactionFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.header_title_content, "field 'titleView'", TextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.header_title_back, "field 'backImageView'", ImageView.class);
    // This view is both the llBusiness field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.transaction_type_business, "field 'llBusiness' and method 'onViewClick'");
    target.llBusiness = Utils.castView(view, R.id.transaction_type_business, "field 'llBusiness'", LinearLayout.class);
    view2131165537 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // an accepted click, then forwards the tapped view to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.transaction_type_tvBusiness, "field 'tvBusiness'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.transaction_type_tvMessage, "field 'tvMessage'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.transaction_refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.transaction_recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_home_search, "method 'onViewClick'");
    view2131165362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transaction_select_keyword, "method 'onViewClick'");
    view2131165536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transaction_type_messsage, "method 'onViewClick'");
    view2131165538 = view;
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
    TransactionFragment target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment no longer holds the views after unbind.
    target.titleView = null;
    target.backImageView = null;
    target.llBusiness = null;
    target.tvBusiness = null;
    target.tvMessage = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Each stored view loses its listener, which would otherwise still refer to the fragment
    // through target.
    view2131165537.setOnClickListener(null);
    view2131165537 = null;
    view2131165362.setOnClickListener(null);
    view2131165362 = null;
    view2131165536.setOnClickListener(null);
    view2131165536 = null;
    view2131165538.setOnClickListener(null);
    view2131165538 = null;
  }
}

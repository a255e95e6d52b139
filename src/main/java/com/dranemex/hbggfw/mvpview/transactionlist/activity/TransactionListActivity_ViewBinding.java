/*
 * Connects TransactionListActivity's view fields and its click handler to a layout root, and
 * removes those links in unbind. Six fields receive views by id. Five views, the business filter
 * row among them, send their clicks to the single onViewClick method, which tells them apart by
 * the clicked view. Each clickable view is also kept in a field of this class, because the
 * activity holds no reference to the search bar, message filter, keyword button or back arrow, and
 * unbind must still clear their listeners. Calling unbind a second time throws.
 */
package com.dranemex.hbggfw.mvpview.transactionlist.activity;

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

public class TransactionListActivity_ViewBinding implements Unbinder {
  private TransactionListActivity target;

  private View headerTitleLeftView;
  private View activityTransactionListRlSearchView;
  private View activityTransactionListLlBusinessView;
  private View activityTransactionListLlMesssageView;
  private View activityTransactionListBtnKeywordView;

  @UiThread
  public TransactionListActivity_ViewBinding(TransactionListActivity target) {
    // The decor view is the search root, which covers the full window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionListActivity_ViewBinding(final TransactionListActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.header_title_content, "field 'content'", TextView.class);
    // llBusiness is both a field and a click source, so it is looked up once, cast to LinearLayout
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.activity_transactionList_llBusiness, "field 'llBusiness' and method 'onViewClick'");
    target.llBusiness = Utils.castView(view, R.id.activity_transactionList_llBusiness, "field 'llBusiness'", LinearLayout.class);
    activityTransactionListLlBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Each required lookup throws, naming the field, if the id is absent or belongs to a view of
    // another type. A layout missing one of these ids therefore fails at bind time rather than
    // with a later null dereference.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_transactionList_refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.activity_transactionList_tvBusiness, "field 'tvBusiness'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.activity_transactionList_tvMessage, "field 'tvMessage'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_transactionList_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_title_left, "method 'onViewClick'");
    headerTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views bound only for clicks are found with findRequiredView, so they are checked for
    // presence but not cast.
    view = Utils.findRequiredView(source, R.id.activity_transactionList_rlSearch, "method 'onViewClick'");
    activityTransactionListRlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_transactionList_llMesssage, "method 'onViewClick'");
    activityTransactionListLlMesssageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_transactionList_btnKeyword, "method 'onViewClick'");
    activityTransactionListBtnKeywordView = view;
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
    TransactionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    target.content = null;
    target.llBusiness = null;
    target.refreshLayout = null;
    target.tvBusiness = null;
    target.tvMessage = null;
    target.recyclerView = null;

    // Detaching each listener keeps a click after unbind from reaching an activity whose fields
    // are null.
    headerTitleLeftView.setOnClickListener(null);
    headerTitleLeftView = null;
    activityTransactionListRlSearchView.setOnClickListener(null);
    activityTransactionListRlSearchView = null;
    activityTransactionListLlBusinessView.setOnClickListener(null);
    activityTransactionListLlBusinessView = null;
    activityTransactionListLlMesssageView.setOnClickListener(null);
    activityTransactionListLlMesssageView = null;
    activityTransactionListBtnKeywordView.setOnClickListener(null);
    activityTransactionListBtnKeywordView = null;
  }
}

/*
 * Connects SearchTransactionActivity's annotated fields and click handler to the views of its
 * layout, and undoes that in unbind. The constructor finds each required view by id under the
 * source view and assigns it to the activity's package-visible fields. It also attaches debounced
 * click listeners to the back header, the business row and the message row, and each of them calls
 * onViewClick. The three clickable views are also held here so that unbind can detach their
 * listeners. unbind may run only once.
 */
package com.dranemex.hbggfw.mvpview.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dranemex.hbggfw.R;

public class SearchTransactionActivity_ViewBinding implements Unbinder {
  private SearchTransactionActivity target;

  /**
   * These views are kept only so unbind can remove the listeners set on them.
   */
  private View view2131165283;

  private View view2131165379;

  private View view2131165284;

  @UiThread
  public SearchTransactionActivity_ViewBinding(SearchTransactionActivity target) {
    // Binding with just the activity uses its window's decor view as the root, so the activity's
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTransactionActivity_ViewBinding(final SearchTransactionActivity target,
      View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.header_title_content, "field 'content'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.activity_searchTransaction_edtSearch, "field 'edtSearch'", EditText.class);
    // llBusiness is both a field and a click target, so it is found once and then cast, not looked
    // up twice.
    view = Utils.findRequiredView(source, R.id.activity_searchTransaction_llBusiness, "field 'llBusiness' and method 'onViewClick'");
    target.llBusiness = Utils.castView(view, R.id.activity_searchTransaction_llBusiness, "field 'llBusiness'", LinearLayout.class);
    view2131165283 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.activity_searchTransaction_tvBusiness, "field 'tvBusiness'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.activity_searchTransaction_tvMessage, "field 'tvMessage'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_searchTransaction_refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_searchTransaction_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back header is bound only for its click and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.header_title_left, "method 'onViewClick'");
    view2131165379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_searchTransaction_llMesssage, "method 'onViewClick'");
    view2131165284 = view;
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
    SearchTransactionActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails at once with an exception
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity no longer holds its views after unbinding.
    target.content = null;
    target.edtSearch = null;
    target.llBusiness = null;
    target.tvBusiness = null;
    target.tvMessage = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Listeners are removed from the same view objects that were stored in the constructor, and
    // those references are then dropped.
    view2131165283.setOnClickListener(null);
    view2131165283 = null;
    view2131165379.setOnClickListener(null);
    view2131165379 = null;
    view2131165284.setOnClickListener(null);
    view2131165284 = null;
  }
}

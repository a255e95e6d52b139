/*
 * Connects a history row holder to its checkbox, title and date views by id when constructed, and
 * clears those references again on unbind.
 */
package com.dranemex.hbggfw.mvpview.history.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranemex.hbggfw.R;

public class HistoryRvAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  private HistoryRvAdapter.HistoryViewHolder target;

  @UiThread
  public HistoryRvAdapter$HistoryViewHolder_ViewBinding(HistoryRvAdapter.HistoryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if no view with that id exists or it is not of the given type.
    target.cb = Utils.findRequiredViewAsType(source, R.id.collect_rv_cb, "field 'cb'", CheckBox.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.collect_rv_tvTitle, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.collect_rv_tvDate, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryRvAdapter.HistoryViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.title = null;
    target.date = null;
  }
}

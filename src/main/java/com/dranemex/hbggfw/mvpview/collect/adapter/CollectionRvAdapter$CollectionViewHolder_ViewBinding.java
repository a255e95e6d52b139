/*
 * Binds the checkbox, title and date views of one collection row to its holder's fields, looking
 * each up by id in the row view, and clears those fields again when unbind is called.
 */
package com.dranemex.hbggfw.mvpview.collect.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranemex.hbggfw.R;

public class CollectionRvAdapter$CollectionViewHolder_ViewBinding implements Unbinder {
  private CollectionRvAdapter.CollectionViewHolder target;

  @UiThread
  public CollectionRvAdapter$CollectionViewHolder_ViewBinding(CollectionRvAdapter.CollectionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the row layout lacks the id or holds a view of another
    // type, and the quoted field name is used in that error.
    target.cb = Utils.findRequiredViewAsType(source, R.id.collect_rv_cb, "field 'cb'", CheckBox.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.collect_rv_tvTitle, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.collect_rv_tvDate, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionRvAdapter.CollectionViewHolder target = this.target;
    // A second unbind throws, because the first call clears the stored target before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.title = null;
    target.date = null;
  }
}

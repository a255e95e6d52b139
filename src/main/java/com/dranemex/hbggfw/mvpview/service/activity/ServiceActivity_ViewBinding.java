/*
 * Binds ServiceActivity's title and web container fields and makes the header back view call
 * target.onViewClick. unbind nulls both fields, removes that listener, and throws if it has
 * already run.
 */
package com.dranemex.hbggfw.mvpview.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.hbggfw.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  private View headerTitleLeftView;

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.header_title_content, "field 'content'", TextView.class);
    // linearLayout must be a LinearLayout, because ServiceActivity passes
    // LinearLayout.LayoutParams when it adds the web view to it.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.activity_service_ll, "field 'linearLayout'", LinearLayout.class);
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
    ServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.linearLayout = null;

    // The back view is the only one with a listener, so it is the only one cleared here.
    headerTitleLeftView.setOnClickListener(null);
    headerTitleLeftView = null;
  }
}

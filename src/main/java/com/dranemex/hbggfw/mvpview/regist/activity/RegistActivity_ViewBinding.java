/*
 * Binds RegistActivity's title and three input fields, and makes the next button and the header's
 * back view call target.onViewClick. unbind nulls the fields, removes both listeners, and throws
 * if it has already run.
 */
package com.dranemex.hbggfw.mvpview.regist.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.hbggfw.R;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View activityRegistBtnNextView;
  private View headerTitleLeftView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.header_title_content, "field 'content'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.activity_regist_edtName, "field 'edtName'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.activity_regist_edtPwd, "field 'edtPwd'", EditText.class);
    // This is the confirm-password field; it shows that the layout holds three separate edit texts
    // besides the title.
    target.edtPwdOk = Utils.findRequiredViewAsType(source, R.id.activity_regist_edtPwdOk, "field 'edtPwdOk'", EditText.class);
    // The next button has no field of its own; it exists here only as a click source.
    view = Utils.findRequiredView(source, R.id.activity_regist_btnNext, "method 'onViewClick'");
    activityRegistBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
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
    RegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.edtName = null;
    target.edtPwd = null;
    target.edtPwdOk = null;

    activityRegistBtnNextView.setOnClickListener(null);
    activityRegistBtnNextView = null;
    // Each listener is removed before its reference is dropped, so the view no longer keeps the
    // activity reachable through that listener.
    headerTitleLeftView.setOnClickListener(null);
    headerTitleLeftView = null;
  }
}

/*
 * Connects LoginActivity's fields and click handlers to views in its layout, and disconnects them
 * again. The constructor fills the target's content, edtName, edtPwd and manageLogin fields, then
 * attaches a listener to four clickable views that all call target.onViewClick. Each clickable
 * view is also kept in a field here, so unbind can remove its listener later. unbind may be called
 * only once; after it runs, the target's bound fields are null.
 */
package com.dranemex.hbggfw.mvpview.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.hbggfw.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View headerTitleLeftView;
  private View activityLoginBtnLoginView;
  private View activityLoginBtnRegistView;
  private View activityLoginBtnManageLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // This root is the window's decor view, so lookups search the whole window; the layout must
    // already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text only names the member in that error message.
    target.content = Utils.findRequiredViewAsType(source, R.id.header_title_content, "field 'content'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.activity_login_edtName, "field 'edtName'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.activity_login_edtPwd, "field 'edtPwd'", EditText.class);
    // manageLogin is looked up once and that same view serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.activity_login_btnManageLogin, "field 'manageLogin' and method 'onViewClick'");
    target.manageLogin = Utils.castView(view, R.id.activity_login_btnManageLogin, "field 'manageLogin'", TextView.class);
    activityLoginBtnManageLoginView = view;
    // The debouncing listener ignores a second click that arrives before the main thread has run
    // its next queued task, so a fast double tap reaches onViewClick once. All four buttons share
    // onViewClick, which must tell them apart by view id.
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
    view = Utils.findRequiredView(source, R.id.activity_login_btnLogin, "method 'onViewClick'");
    activityLoginBtnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_btnRegist, "method 'onViewClick'");
    activityLoginBtnRegistView = view;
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
    LoginActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.edtName = null;
    target.edtPwd = null;
    target.manageLogin = null;

    // Listeners are removed before the view references are dropped, because each listener still
    // holds target and would keep it reachable through the view.
    headerTitleLeftView.setOnClickListener(null);
    headerTitleLeftView = null;
    activityLoginBtnLoginView.setOnClickListener(null);
    activityLoginBtnLoginView = null;
    activityLoginBtnRegistView.setOnClickListener(null);
    activityLoginBtnRegistView = null;
    activityLoginBtnManageLoginView.setOnClickListener(null);
    activityLoginBtnManageLoginView = null;
  }
}

/*
 * Binds SettingActivity's title field and routes clicks on the back view and the three setting
 * rows to target.onViewClick. All four click views are stored so that unbind can remove their
 * listeners. unbind throws if called twice.
 */
package com.dranemex.hbggfw.mvpview.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.hbggfw.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View headerTitleLeftView;
  private View llProductView;
  private View llPrivacyView;
  private View llAboutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // content is the only field bound; the rows are click sources only and have no fields in the
    // activity.
    target.content = Utils.findRequiredViewAsType(source, R.id.header_title_content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_title_left, "method 'onViewClick'");
    headerTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The product, privacy and about rows are each required; a layout missing any of them makes
    // this constructor throw.
    view = Utils.findRequiredView(source, R.id.activity_setting_llProduct, "method 'onViewClick'");
    llProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_llPrivacy, "method 'onViewClick'");
    llPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_llAbout, "method 'onViewClick'");
    llAboutView = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    // Listeners come off before the references are nulled, so no row keeps the activity reachable
    // after unbind.
    headerTitleLeftView.setOnClickListener(null);
    headerTitleLeftView = null;
    llProductView.setOnClickListener(null);
    llProductView = null;
    llPrivacyView.setOnClickListener(null);
    llPrivacyView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
  }
}

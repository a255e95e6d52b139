/*
 * Connects RegistOKActivity's fields to the views in its layout and routes their clicks to its
 * onViewClick. The constructor finds each required view under the given root, casts it to the
 * field type and stores it. For the four clickable ids it also keeps the view so the listener can
 * be removed later. unbind reverses this and may run only once, because a second call finds target
 * null and throws.
 */
package com.dranemex.hbggfw.mvpview.regist.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.hbggfw.R;

public class RegistOKActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is also how a repeated unbind
   * is detected.
   */
  private RegistOKActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners. The protocol link and
   * register button have no field in the activity.
   */
  private View viewTvPhoneCode;

  private View viewHeaderLeft;

  private View viewTvProtocol;

  private View viewBtnRegist;

  @UiThread
  public RegistOKActivity_ViewBinding(RegistOKActivity target) {
    // Uses the window's decor view as the root, so every id must be found within the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistOKActivity_ViewBinding(final RegistOKActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.header_title_content, "field 'content'", TextView.class);
    target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.activity_regist_edtCompanyName, "field 'edtCompanyName'", EditText.class);
    target.cbCode1 = Utils.findRequiredViewAsType(source, R.id.activity_regsitOK_cbCode1, "field 'cbCode1'", CheckBox.class);
    target.cbCode2 = Utils.findRequiredViewAsType(source, R.id.activity_regsitOK_cbCode2, "field 'cbCode2'", CheckBox.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.activity_registOK_edtCode, "field 'edtCode'", EditText.class);
    target.edtPrincipal = Utils.findRequiredViewAsType(source, R.id.activity_registOK_edtPrincipal, "field 'edtPrincipal'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.activity_registOK_edtPhone, "field 'edtPhone'", EditText.class);
    target.edtPhoneCode = Utils.findRequiredViewAsType(source, R.id.activity_registOK_edtPhoneCode, "field 'edtPhoneCode'", EditText.class);
    // The phone-code view is both a field and a click target, so it is found once as a plain View
    // for the listener and then cast for the field. A missing id or wrong type throws, with the
    // description string in the message.
    view = Utils.findRequiredView(source, R.id.activity_regsitOK_tvPhoneCode, "field 'tvPhoneCode' and method 'onViewClick'");
    target.tvPhoneCode = Utils.castView(view, R.id.activity_regsitOK_tvPhoneCode, "field 'tvPhoneCode'", TextView.class);
    viewTvPhoneCode = view;
    // Debounced listeners forward each click to the single onViewClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.activity_regsitOK_cbProtocol, "field 'cbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.header_title_left, "method 'onViewClick'");
    viewHeaderLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_regsitOK_tvProtocol, "method 'onViewClick'");
    viewTvProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_registOK_btnRegist, "method 'onViewClick'");
    viewBtnRegist = view;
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
    RegistOKActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.edtCompanyName = null;
    target.cbCode1 = null;
    target.cbCode2 = null;
    target.edtCode = null;
    target.edtPrincipal = null;
    target.edtPhone = null;
    target.edtPhoneCode = null;
    target.tvPhoneCode = null;
    target.cbProtocol = null;

    // Removing the listeners stops these views from holding references back to the activity.
    viewTvPhoneCode.setOnClickListener(null);
    viewTvPhoneCode = null;
    viewHeaderLeft.setOnClickListener(null);
    viewHeaderLeft = null;
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;
    viewBtnRegist.setOnClickListener(null);
    viewBtnRegist = null;
  }
}

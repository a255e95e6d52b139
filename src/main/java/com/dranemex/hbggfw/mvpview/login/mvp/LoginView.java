/*
 * Callback the login presenter uses to deliver the parsed login reply.
 */
package com.dranemex.hbggfw.mvpview.login.mvp;

import com.dranemex.hbggfw.base.BaseView;
import com.dranemex.hbggfw.beans.responsebeans.LoginBean;

public interface LoginView extends BaseView {

    void onLogin(LoginBean bean);

}

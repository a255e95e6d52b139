/*
 * Validates the login fields, sends the login POST and applies the server reply. LoginPresenter
 * calls login and handleLogin here, and login calls back into the presenter's postLogin, whose
 * callback later leads to handleLogin.
 */
package com.dranemex.hbggfw.mvpview.login.mvp;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.dranemex.hbggfw.beans.responsebeans.LoginBean;
import com.dranemex.hbggfw.mvpview.login.activity.LoginActivity;
import com.dranemex.hbggfw.utils.ToastUtils;
import com.dranemex.hbggfw.utils.UserUtils;

public class LoginModel {

    public void postLogin(EditText userName,
                          EditText userPwd,
                          int loginType,
                          ProgressDialogCallBack progressDialogCallBack) {

        // Posts the raw field text and loginType as form parameters to the relative path
        // "mobile/login" and hands the response to the given callback.
        EasyHttp.post("mobile/login")
                .params("username", userName.getText().toString())
                .params("password", userPwd.getText().toString())
                .params("loginType", String.valueOf(loginType))
                .execute(progressDialogCallBack);

    }

    public void login(EditText edtName, EditText edtPwd, int loginType,
                      Context mContext, LoginPresenter mPresenter) {

        // Each empty check shows a toast and returns, so a request is sent only when both fields
        // have text; whitespace-only text still passes.
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            ToastUtils.getInstance().showToast("账户不能为空");
            return;
        }
        if (TextUtils.isEmpty(edtPwd.getText().toString())) {
            ToastUtils.getInstance().showToast("密码不能为空");
            return;
        }

        mPresenter.postLogin(edtName, edtPwd, loginType, mContext);
    }

    public void handleLogin(LoginBean bean, int loginType, Context mContext) {
        // On code 200 the token, user name, guid and login type are saved through UserUtils and
        // the screen is closed, which requires mContext to be a LoginActivity because it is cast;
        // any other code only toasts the server message.
        if (bean.getCode() == 200) {
            UserUtils.setUserToken(bean.getToken());
            UserUtils.setUserName(bean.getUserInfo().getUserName());
            UserUtils.setUserGuid(bean.getUserInfo().getGuid());
            UserUtils.setLoginType(String.valueOf(loginType));

            ((LoginActivity) mContext).finish();
        } else {
            ToastUtils.getInstance().showToast(bean.getMsg());
        }

    }


}

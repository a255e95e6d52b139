/*
 * Connects LoginView and LoginModel: login and handleLogin pass straight through to the model,
 * while postLogin builds the HTTP callback that turns the response into a LoginBean and hands it
 * to the view's onLogin.
 */
package com.dranemex.hbggfw.mvpview.login.mvp;

import android.content.Context;
import android.widget.EditText;

import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.dranemex.hbggfw.base.BasePresenter;
import com.dranemex.hbggfw.beans.responsebeans.LoginBean;
import com.dranemex.hbggfw.utils.JsonUtil;
import com.dranemex.hbggfw.utils.NetWaitUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

public class LoginPresenter extends BasePresenter<LoginView> {

    private LoginModel model = new LoginModel();

    public void postLogin(EditText userName,
                          EditText userPwd,
                          int loginType,
                          Context mContext) {
        // A new progress dialog is created from mContext for each request.
        model.postLogin(userName, userPwd, loginType, new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext), true, true) {
            @Override
            public void onError(ApiException e) {
                // The base callback handles the error first, then a generic error toast is shown.
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
            }

            @Override
            public void onSuccess(String str) {
                // If parsing yields null, an empty LoginBean is sent instead, so onLogin never
                // receives null; getView() is called when the reply arrives.
                getView().onLogin(JsonUtil.jsonToBean(str, LoginBean.class) != null ?
                        JsonUtil.jsonToBean(str, LoginBean.class) : new LoginBean());
            }
        });
    }

    public void login(EditText edtName, EditText edtPwd, int loginType, Context mContext) {
        model.login(edtName, edtPwd, loginType, mContext, this);
    }

    public void handleLogin(LoginBean bean, int loginType, Context mContext) {
        model.handleLogin(bean, loginType, mContext);
    }
}

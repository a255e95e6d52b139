/*
 * Validates the first registration screen and, when every check passes, opens RegistOKActivity for
 * a result with the name and password.
 */
package com.dranemex.hbggfw.mvpview.regist.mvp;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.mvpview.regist.activity.RegistOKActivity;
import com.dranemex.hbggfw.utils.ActivityUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

public class RegistModel {
    /**
     * Checks run in order and stop at the first failure with a toast: name, password, repeat, then
     * whether the two passwords are equal. Emptiness is an exact comparison with the empty string,
     * so a field of only spaces passes.
     */
    public void next(EditText edtName, EditText edtPwd, EditText edtPwdOk, Context mContext){
        if (edtName.getText().toString().equals("")){
            ToastUtils.getInstance().showToast("请输入用户名");
            return;
        }
        if (edtPwd.getText().toString().equals("")){
            ToastUtils.getInstance().showToast("请输入密码");
            return;
        }
        if (edtPwdOk.getText().toString().equals("")){
            ToastUtils.getInstance().showToast("请再次输入密码");
            return;
        }
        if (!edtPwd.getText().toString().equals(edtPwdOk.getText().toString())){
            ToastUtils.getInstance().showToast("俩次输入密码不正确");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("name",edtName.getText().toString());
        bundle.putString("pwd",edtPwd.getText().toString());

        // The request code lets RegistActivity recognise this screen's result and finish.
        ActivityUtil.goNextActivityForResult(mContext, RegistOKActivity.class,bundle,Constant.REGIST_REQUESTCODE);
    }

}

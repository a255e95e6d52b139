/*
 * Forwards the first screen's next action to RegistModel, which does all checking and navigation.
 * It never calls back to the view.
 */
package com.dranemex.hbggfw.mvpview.regist.mvp;

import android.content.Context;
import android.widget.EditText;

import com.dranemex.hbggfw.base.BasePresenter;

public class RegistPresenter extends BasePresenter<RegistView> {
    private RegistModel model;

    public RegistPresenter() {
        model = new RegistModel();
    }

    public void next(EditText edtName, EditText edtPwd, EditText edtPwdOk, Context mContext){
        model.next(edtName,edtPwd,edtPwdOk,mContext);
    }
}

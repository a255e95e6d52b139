/*
 * Sits between RegistOKActivity and RegistOKModel. Screen actions go to the model for checks, and
 * the model calls postSms or postRegist back here. Their callbacks parse the JSON reply into a
 * bean and hand it to the view. Both requests get a wait dialog built by NetWaitUtil.
 */
package com.dranemex.hbggfw.mvpview.regist.mvp;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.dranemex.hbggfw.base.BasePresenter;
import com.dranemex.hbggfw.beans.responsebeans.RegistBean;
import com.dranemex.hbggfw.beans.responsebeans.SmsBean;
import com.dranemex.hbggfw.utils.JsonUtil;
import com.dranemex.hbggfw.utils.NetWaitUtil;
import com.dranemex.hbggfw.utils.ToastUtils;
import com.dranemex.hbggfw.view.CountDownTimerView;

public class RegistOKPresenter extends BasePresenter<RegistOKView> {
    private RegistOKModel model;
    public RegistOKPresenter() {
        model = new RegistOKModel();
    }
    public void postSms(EditText edtPhone, Context mContext){
        // Errors go to the base handler first and then show a generic request-error toast. The
        // view is not told.
        model.postSms(edtPhone, new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext), false, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
            }

            @Override
            public void onSuccess(String response) {
                // If parsing yields null, an empty SmsBean is passed instead, so the view never
                // receives null.
                SmsBean smsBean = JsonUtil.jsonToBean(response,SmsBean.class)!=null?JsonUtil.jsonToBean(response,SmsBean.class):new SmsBean();
                getView().onSms(smsBean);
            }
        });
    }

    public void postRegist(String name, String pwd, EditText edtCompanyName, EditText edtCode, EditText edtPrincipal, EditText edtPhone, EditText edtPhoneCode, Context mContext){
        model.postRegist(name, pwd, edtCompanyName, edtCode, edtPrincipal, edtPhone, edtPhoneCode, new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext), false, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
            }

            @Override
            public void onSuccess(String response) {
                // Uses the same null fallback as postSms. The activity then decides success from
                // the bean's code.
                RegistBean registBean = JsonUtil.jsonToBean(response,RegistBean.class)!=null?JsonUtil.jsonToBean(response,RegistBean.class):new RegistBean();
                getView().onRegist(registBean);
            }
        });
    }

    public void setCbChecked(CheckBox cbCode1,CheckBox cbCode2){
        model.setCbChecked(cbCode1,cbCode2);
    }

    public void getPhoneCode(EditText edtPhone, CountDownTimerView timer, Context mContext){
        // Passes itself so the model can call postSms once the number is valid.
        model.getPhoneCode(edtPhone,timer,mContext,this);
    }

    public void regist(EditText edtCompanyName,CheckBox cbCode1,CheckBox cbCode2,EditText edtCode,EditText edtPrincipal, EditText edtPhone, EditText edtPhoneCode, CheckBox cbProtocol, String name, String pwd, Context mContext){
        // Passes itself last so the model can call postRegist after every check passes.
        model.regist(edtCompanyName,cbCode1,cbCode2,edtCode,edtPrincipal,edtPhone,edtPhoneCode,cbProtocol,name,pwd,mContext,this);
    }

}

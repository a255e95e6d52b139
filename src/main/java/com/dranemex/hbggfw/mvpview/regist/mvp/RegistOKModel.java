/*
 * Holds the input rules and HTTP posts for the second registration screen. The presenter passes
 * itself into getPhoneCode and regist. These validate the fields and, if all pass, call the
 * presenter back, which then calls postSms or postRegist here with a callback that receives the
 * reply. Views are passed instead of text, so each post reads the field contents at the moment it
 * runs.
 */
package com.dranemex.hbggfw.mvpview.regist.mvp;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.dranemex.hbggfw.utils.PhoneUtils;
import com.dranemex.hbggfw.utils.ToastUtils;
import com.dranemex.hbggfw.view.CountDownTimerView;

public class RegistOKModel {
    /**
     * Posts the phone field's text as the mobile parameter to mobile/duanxin. The reply goes only
     * to the callback.
     */
    public void postSms(EditText edtPhone, ProgressDialogCallBack callBack){
        EasyHttp.post("mobile/duanxin")
                .params("mobile",edtPhone.getText().toString())
                .execute(callBack);
    }

    /**
     * Name and password arrive as strings from the first screen. Every other field is read from
     * its view into one form parameter each.
     */
    public void postRegist(String name,String pwd,EditText edtCompanyName,EditText edtCode,EditText edtPrincipal,EditText edtPhone,EditText edtPhoneCode,ProgressDialogCallBack callBack){
        EasyHttp.post("mobile/register")
                .params("userName",name)
                .params("password",pwd)
                .params("gongSiMingCheng",edtCompanyName.getText().toString())
                .params("companyCode",edtCode.getText().toString())
                .params("zhuCeFuZeRen",edtPrincipal.getText().toString())
                .params("userMobile",edtPhone.getText().toString())
                .params("yanzheng",edtPhoneCode.getText().toString())
                .execute(callBack);

    }

    // The two company code types exclude each other
    public void setCbChecked(CheckBox cbCode1,CheckBox cbCode2){
        // Unchecking a box leaves the other alone, so both can end up unchecked, which regist
        // rejects. Setting an already-checked box to true raises no new change event, so the two
        // listeners do not trigger each other endlessly.
        cbCode1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cbCode1.setChecked(true);
                    cbCode2.setChecked(false);
                }
            }
        });

        cbCode2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cbCode1.setChecked(false);
                    cbCode2.setChecked(true);
                }
            }
        });
    }

    public void getPhoneCode(EditText edtPhone, CountDownTimerView timer, Context mContext, RegistOKPresenter mPresenter){
        if (edtPhone.getText().toString().equals("")){
            ToastUtils.getInstance().showToast("请输入手机号");
            return;
        }
        if (!PhoneUtils.isChinaPhoneLegal(edtPhone.getText().toString())){
            ToastUtils.getInstance().showToast("请输入正确的手机号");
            return;
        }
        // The countdown starts as soon as the number passes both checks, before the SMS request is
        // sent.
        timer.start();
        mPresenter.postSms(edtPhone,mContext);
    }

    /**
     * Checks run in form order and stop at the first failure, each with its own toast: company
     * name, a chosen code type, code, responsible person, phone present and valid, SMS code, then
     * the agreement box. Which code type was chosen is not sent. Only the code text reaches
     * postRegist.
     */
    public void regist(EditText edtCompanyName,CheckBox cbCode1,CheckBox cbCode2,EditText edtCode,EditText edtPrincipal, EditText edtPhone, EditText edtPhoneCode, CheckBox cbProtocol, String name, String pwd, Context mContext, RegistOKPresenter mPresenter){
        if (edtCompanyName.getText().toString().equals("")){
            ToastUtils.getInstance().showToast("请输入企业名称");
            return;
        }

        if (!cbCode1.isChecked()&&!cbCode2.isChecked()){
            ToastUtils.getInstance().showToast("请选择企业代码类型");
            return;

        }
        if (edtCode.getText().toString().equals("")){
            ToastUtils.getInstance().showToast("请输入组织机构代码或社会信用代码");
            return;
        }
        if (edtPrincipal.getText().toString().equals("")){
            ToastUtils.getInstance().showToast("请输入注册负责人");
            return;
        }
        if (edtPhone.getText().toString().equals("")){
            ToastUtils.getInstance().showToast("请输入手机号");
            return;
        }
        if (!PhoneUtils.isChinaPhoneLegal(edtPhone.getText().toString())){
            ToastUtils.getInstance().showToast("请输入正确的手机号");
            return;
        }
        if (edtPhoneCode.getText().toString().equals("")){
            ToastUtils.getInstance().showToast("请输入验证码");
            return;
        }
        if (!cbProtocol.isChecked()){
            ToastUtils.getInstance().showToast("请阅读协议并勾选中");
            return;
        }

        mPresenter.postRegist(name, pwd, edtCompanyName, edtCode, edtPrincipal, edtPhone, edtPhoneCode, mContext);

    }

}

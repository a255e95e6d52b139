/*
 * Second registration screen: it receives name and password from the first screen, collects
 * company details, phone and SMS code, and leaves validation and requests to RegistOKPresenter.
 * The presenter answers through onSms and onRegist. A successful registration sets the result code
 * RegistActivity waits for and closes this screen. The countdown on the code button is created in
 * initData and cancelled in onDestroy.
 */
package com.dranemex.hbggfw.mvpview.regist.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.base.BaseActivity;
import com.dranemex.hbggfw.beans.responsebeans.RegistBean;
import com.dranemex.hbggfw.beans.responsebeans.SmsBean;
import com.dranemex.hbggfw.mvpview.regist.mvp.RegistOKPresenter;
import com.dranemex.hbggfw.mvpview.regist.mvp.RegistOKView;
import com.dranemex.hbggfw.mvpview.service.activity.ServiceActivity;
import com.dranemex.hbggfw.utils.ActivityUtil;
import com.dranemex.hbggfw.utils.ToastUtils;
import com.dranemex.hbggfw.view.CountDownTimerView;

public class RegistOKActivity extends BaseActivity<RegistOKPresenter> implements RegistOKView {

    @BindView(R.id.header_title_content)
    TextView content;
    @BindView(R.id.activity_regist_edtCompanyName)
    EditText edtCompanyName;
    @BindView(R.id.activity_regsitOK_cbCode1)
    CheckBox cbCode1;
    @BindView(R.id.activity_regsitOK_cbCode2)
    CheckBox cbCode2;
    @BindView(R.id.activity_registOK_edtCode)
    EditText edtCode;
    @BindView(R.id.activity_registOK_edtPrincipal)
    EditText edtPrincipal;
    @BindView(R.id.activity_registOK_edtPhone)
    EditText edtPhone;
    @BindView(R.id.activity_registOK_edtPhoneCode)
    EditText edtPhoneCode;
    @BindView(R.id.activity_regsitOK_tvPhoneCode)
    TextView tvPhoneCode;
    @BindView(R.id.activity_regsitOK_cbProtocol)
    CheckBox cbProtocol;


    /**
     * Values from the first screen, sent unchanged with the registration request.
     */
    private String name;
    private String pwd;

    private CountDownTimerView timer;

    @Override
    protected int getLayout() {
        return R.layout.activity_registok;
    }

    @Override
    protected RegistOKPresenter createPresenter() {
        return new RegistOKPresenter();
    }

    @Override
    protected void initData() {
        content.setText("市场主体注册");
        // Expects to be started with a bundle holding the "name" and "pwd" keys that RegistModel
        // sets.
        name = getIntent().getExtras().getString("name");
        pwd = getIntent().getExtras().getString("pwd");
        // 60000 ms total in steps of 1000 ms, that is 60 one-second ticks.
        timer = new CountDownTimerView(tvPhoneCode, 60000L, 1000L);

        // Installs the listeners that stop both code-type boxes from being checked at once.
        mPresenter.setCbChecked(cbCode1, cbCode2);

    }

    @OnClick({R.id.header_title_left, R.id.activity_regsitOK_tvPhoneCode, R.id.activity_regsitOK_tvProtocol, R.id.activity_registOK_btnRegist})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.header_title_left:
                finish();
                break;
            case R.id.activity_regsitOK_tvPhoneCode:
                mPresenter.getPhoneCode(edtPhone, timer, mContext);
                break;
            case R.id.activity_regsitOK_tvProtocol:
                Bundle bundle = new Bundle();
                bundle.putInt("state", Constant.SERVICE_REGIST);
                ActivityUtil.goNextActivity(mContext, ServiceActivity.class,bundle);
                break;
            case R.id.activity_registOK_btnRegist:
                mPresenter.regist(edtCompanyName, cbCode1, cbCode2, edtCode, edtPrincipal, edtPhone, edtPhoneCode, cbProtocol, name, pwd, mContext);
                break;
        }

    }

    @Override
    public void onSms(SmsBean bean) {

    }

    /**
     * Only code 200 counts as success: it shows the server message, sets REGIST_RESULTCODE so
     * RegistActivity also finishes, and closes. Any other code shows the message and leaves the
     * form open for another try.
     */
    @Override
    public void onRegist(RegistBean bean) {
        if (bean.getCode()==200) {
            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
           setResult(Constant.REGIST_RESULTCODE);
            finish();
        }else {
            ToastUtils.getInstance().showToast(bean.getMsg());
        }

    }

    /**
     * Stops the countdown from updating the text view after the screen is gone. This relies on
     * initData having created the timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}

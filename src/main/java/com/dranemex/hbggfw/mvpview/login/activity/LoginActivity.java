/*
 * Login screen that takes a name and password, lets the user toggle loginType between 1 and 2, and
 * hands both to LoginPresenter. A login click goes through the presenter and the model for
 * validation and the POST request. The parsed reply comes back through onLogin, which passes it to
 * the presenter again along with the current loginType. The back button closes the screen and the
 * register button opens RegistActivity.
 */
package com.dranemex.hbggfw.mvpview.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.base.BaseActivity;
import com.dranemex.hbggfw.beans.responsebeans.LoginBean;
import com.dranemex.hbggfw.mvpview.login.mvp.LoginPresenter;
import com.dranemex.hbggfw.mvpview.login.mvp.LoginView;
import com.dranemex.hbggfw.mvpview.regist.activity.RegistActivity;
import com.dranemex.hbggfw.utils.ActivityUtil;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.header_title_content)
    TextView content;

    @BindView(R.id.activity_login_edtName)
    EditText edtName;

    @BindView(R.id.activity_login_edtPwd)
    EditText edtPwd;

    @BindView(R.id.activity_login_btnManageLogin)
    TextView manageLogin;

    /**
     * Sent as the loginType request parameter and saved after a successful login; the toggle below
     * keeps it at 1 or 2.
     */
    private int loginType = 1;

    @Override
    public void onLogin(LoginBean bean) {
        // Reads loginType when the reply arrives, so toggling while a request is in flight saves
        // the new value.
        mPresenter.handleLogin(bean, loginType, mContext);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initData() {
        content.setText("登录");
    }

    @OnClick({R.id.header_title_left, R.id.activity_login_btnLogin,
            R.id.activity_login_btnRegist, R.id.activity_login_btnManageLogin})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.header_title_left:
                finish();
                break;
            case R.id.activity_login_btnManageLogin:
                // Value and label change in the same branch, so they stay paired.
                if (loginType == 1) {
                    loginType = 2;
                    manageLogin.setText("用户登录");
                } else {
                    loginType = 1;
                    manageLogin.setText("管理员登录");
                }
                break;
            case R.id.activity_login_btnLogin:
                // The EditText views themselves are passed, so their text is read when validating
                // and read again when posting.
                mPresenter.login(edtName, edtPwd, loginType, mContext);
                break;
            case R.id.activity_login_btnRegist:
                ActivityUtil.goNextActivity(mContext, RegistActivity.class);
                break;
        }
    }
}

/*
 * First of two registration screens: it collects a user name and a password typed twice and hands
 * them to RegistPresenter, whose model checks them and opens RegistOKActivity for a result. When
 * that screen returns the registration result code, this one finishes too.
 */
package com.dranemex.hbggfw.mvpview.regist.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.base.BaseActivity;
import com.dranemex.hbggfw.base.BaseView;
import com.dranemex.hbggfw.mvpview.regist.mvp.RegistPresenter;

/**
 * Implements plain BaseView because its presenter never calls back; feedback on bad input comes
 * only from toasts in RegistModel.
 */
public class RegistActivity extends BaseActivity<RegistPresenter> implements BaseView {

    @BindView(R.id.header_title_content)
    TextView content;
    @BindView(R.id.activity_regist_edtName)
    EditText edtName;
    @BindView(R.id.activity_regist_edtPwd)
    EditText edtPwd;
    @BindView(R.id.activity_regist_edtPwdOk)
    EditText edtPwdOk;

    @Override
    protected int getLayout() {
        return R.layout.activity_regist;
    }

    @Override
    protected RegistPresenter createPresenter() {
        return new RegistPresenter();
    }

    @Override
    protected void initData() {
        content.setText("市场主体注册");
    }

    /**
     * The back arrow closes the screen. The next button passes the three fields themselves rather
     * than their text, so RegistModel reads their current contents when it validates.
     */
    @OnClick({R.id.activity_regist_btnNext,R.id.header_title_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.header_title_left:
                finish();
                break;
            case R.id.activity_regist_btnNext:
                mPresenter.next(edtName, edtPwd, edtPwdOk, mContext);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The second registration step reports success, so close this step as well
        if (requestCode == Constant.REGIST_REQUESTCODE && resultCode == Constant.REGIST_RESULTCODE) {
            finish();
        }
    }
}

/*
 * Settings screen with three rows that each open ServiceActivity, passing a different state code,
 * and a header back button that closes the screen. No data is loaded; initData only sets the
 * title.
 */
package com.dranemex.hbggfw.mvpview.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.base.BaseActivity;
import com.dranemex.hbggfw.base.BasePresenter;
import com.dranemex.hbggfw.mvpview.service.activity.ServiceActivity;
import com.dranemex.hbggfw.utils.ActivityUtil;

/**
 * 设置：产品系列 / 隐私条款 / 关于我们，各自打开 ServiceActivity。
 */
public class SettingActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.header_title_content)
    TextView content;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected BasePresenter createPresenter() {
        // 本页没有数据请求，不需要 Presenter（BaseActivity 允许为 null）
        return null;
    }

    @Override
    protected void initData() {
        content.setText("设置");
    }

    @OnClick({R.id.header_title_left, R.id.activity_setting_llProduct, R.id.activity_setting_llPrivacy, R.id.activity_setting_llAbout})
    public void onViewClick(View view) {
        // Every id in the @OnClick list has its own case; default is reached only if a new id is
        // bound without adding a case.
        switch (view.getId()) {
            case R.id.header_title_left:
                finish();
                break;
            case R.id.activity_setting_llProduct:
                goService(Constant.SERVICE_SETTING1);
                break;
            case R.id.activity_setting_llPrivacy:
                goService(Constant.SERVICE_SETTING2);
                break;
            case R.id.activity_setting_llAbout:
                goService(Constant.SERVICE_SETTING3);
                break;
            default:
                break;
        }
    }

    /**
     * The key "state" must match the one ServiceActivity.initData reads; with any other key that
     * page would see 0 and load nothing.
     */
    private void goService(int state) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        ActivityUtil.goNextActivity(mContext, ServiceActivity.class, bundle);
    }
}

/*
 * Shows the personal page: the signed-in user's name or a sign-in prompt, and a manage entry that
 * is visible only for one login type. Both are recomputed in onResume, so returning from sign-in
 * or settings refreshes them. Taps on the rows open other screens. The collect and history rows
 * send users without a token to LoginActivity first.
 */
package com.dranemex.hbggfw.mvpview.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.base.BaseFragment;
import com.dranemex.hbggfw.base.BasePresenter;
import com.dranemex.hbggfw.mvpview.collect.activity.CollectActivity;
import com.dranemex.hbggfw.mvpview.history.activity.HistoryActivity;
import com.dranemex.hbggfw.mvpview.login.activity.LoginActivity;
import com.dranemex.hbggfw.mvpview.manage.activity.ManageActivity;
import com.dranemex.hbggfw.mvpview.me.mvp.MePresenter;
import com.dranemex.hbggfw.mvpview.me.mvp.MeView;
import com.dranemex.hbggfw.mvpview.setting.activity.SettingActivity;
import com.dranemex.hbggfw.utils.ActivityUtil;
import com.dranemex.hbggfw.utils.UserUtils;

public class MeFragment extends BaseFragment implements MeView {
    @BindView(R.id.fragment_me_iconHead)
    ImageView head;
    @BindView(R.id.fragment_me_tvName)
    TextView name;
    /**
     * Hidden or shown by onResume, and the click handler does no login-type check of its own.
     */
    @BindView(R.id.fragment_me_llManage)
    LinearLayout llManage;

    @Override
    protected int getLayout() {
        return R.layout.fragment_me;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new MePresenter();
    }

    @Override
    protected void initData(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // A null or empty stored name counts as signed out and shows the sign-in prompt text.
        if (UserUtils.getUserName() == null || UserUtils.getUserName().equals("")) {
            name.setText("登录/注册");
        } else {
            name.setText(UserUtils.getUserName());
        }

        // Only login type "2" reveals the manage row, and any other value hides it.
        if (UserUtils.getLoginType().equals("2")) {
            llManage.setVisibility(View.VISIBLE);
        } else {
            llManage.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.fragment_me_llHistory, R.id.fragment_me_llManage, R.id.fragment_me_llCollect, R.id.fragment_me_tvName, R.id.fragment_me_llSetting})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_me_llCollect:

                // A null or empty token sends the user to LoginActivity instead of
                // CollectActivity.
                if (UserUtils.getUserToken() == null || UserUtils.getUserToken().equals("")) {
                    ActivityUtil.goNextActivity(mContext, LoginActivity.class);
                } else {
                    ActivityUtil.goNextActivity(mContext, CollectActivity.class);
                }
                break;
            case R.id.fragment_me_tvName:
                // Tapping the name always opens LoginActivity, whether or not a user is signed in.
                ActivityUtil.goNextActivity(mContext, LoginActivity.class);
                break;
            case R.id.fragment_me_llManage:
                // Reached only while the row is visible, which means login type "2".
                ActivityUtil.goNextActivity(mContext, ManageActivity.class);
                break;
            case R.id.fragment_me_llHistory:
                // Same token check as the collect row, leading to HistoryActivity when a token is
                // present.
                if (UserUtils.getUserToken() == null || UserUtils.getUserToken().equals("")) {
                    ActivityUtil.goNextActivity(mContext, LoginActivity.class);
                } else {
                    ActivityUtil.goNextActivity(mContext, HistoryActivity.class);
                }
                break;
            case R.id.fragment_me_llSetting:
                ActivityUtil.goNextActivity(mContext, SettingActivity.class);
                break;
        }
    }



}

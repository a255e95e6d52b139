/*
 * Shows one of four service pages in an embedded web view, chosen by the integer "state" in the
 * launching intent's extras. initData maps the state to a header title and a URL, then loadWeb
 * puts an AgentWeb view inside linearLayout and loads that URL. A state that does not match any
 * case sets no title and loads nothing. The header back button closes the page.
 */
package com.dranemex.hbggfw.mvpview.service.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.base.BaseActivity;
import com.dranemex.hbggfw.base.BasePresenter;

/**
 * 服务说明页：产品系列(401) / 隐私条款(402) / 关于我们(403) / 注册协议(404)，网页展示。
 */
public class ServiceActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.header_title_content)
    TextView content;

    @BindView(R.id.activity_service_ll)
    LinearLayout linearLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_service;
    }

    @Override
    protected BasePresenter createPresenter() {
        // 只展示网页，不需要 Presenter（BaseActivity 允许为 null）
        return null;
    }

    @Override
    protected void initData() {
        // With no extras the state is 0, and Bundle.getInt also yields 0 for a missing key, so
        // both cases land in default.
        Bundle extras = getIntent().getExtras();
        int state = extras == null ? 0 : extras.getInt("state");

        String url;
        // The case labels must be compile-time constants in Constant; SettingActivity sends the
        // three setting values, and SERVICE_REGIST is the fourth possible entry.
        switch (state) {
            case Constant.SERVICE_SETTING1:
                content.setText("产品系列");
                url = Constant.SERVICE_DETAIL_URL3;
                break;
            case Constant.SERVICE_SETTING2:
                content.setText("隐私条款");
                url = Constant.SERVICE_DETAIL_URL2;
                break;
            case Constant.SERVICE_SETTING3:
                content.setText("关于我们");
                url = Constant.SERVICE_DETAIL_URL1;
                break;
            case Constant.SERVICE_REGIST:
                content.setText("注册协议");
                url = Constant.SERVICE_DETAIL_URL4;
                break;
            // An unknown state keeps the title from the layout and leaves linearLayout empty.
            default:
                url = null;
                break;
        }

        if (url != null) {
            loadWeb(url);
        }
    }

    private void loadWeb(String url) {
        // AgentWeb makes its WebView inside linearLayout, filling it in both directions, shows its
        // default progress indicator and starts loading url.
        AgentWeb mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        // These settings are applied after loading has started and take effect for the current
        // page.
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        WebSettings webSettings = webView.getSettings();
        // Pinch zoom is on, and the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        // A wide viewport plus overview mode shows a desktop-width page zoomed out to fit the
        // screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    @OnClick(R.id.header_title_left)
    public void onViewClick(View view) {
        // Only the back view is bound to this handler, so this check passes for every click that
        // reaches it.
        if (view.getId() == R.id.header_title_left) {
            finish();
        }
    }
}
